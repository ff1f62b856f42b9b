/*
 * Wraps a LetvMediaPlayerControl that is built in onCreateView and placed inside the video_view
 * container, and forwards play, pause, seek and query calls to it. The fragment lifecycle drives
 * playback: onResume restores the last saved position and starts, onPause pauses, and
 * onDestroyView stops the control and drops it. Forwarding methods must therefore run between
 * onCreateView and onDestroyView. When the play view is destroyed, the fragment reports position
 * and duration as a play-exit event to the callback held by _S, if one is set.
 */
package com.letv.android.sdk.play;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.letv.android.sdk.data.R;
import com.letv.android.sdk.main.BDVideoPartner;
import com.letv.android.sdk.main.IVideo;
import com.letv.android.sdk.main._S;
import com.letv.android.sdk.play.utils.UIs;
import com.letv.android.sdk.utils.BuildOption;
import com.letv.component.player.Interface.OnPlayViewStateListener;
import com.letv.component.player.Interface.OnVideoViewStateChangeListener;
import com.letv.component.player.LetvMediaPlayerControl;
import com.letv.component.player.LetvVideoViewBuilder;
import com.letv.component.player.LetvVideoViewBuilder.Type;
import com.letv.component.player.utils.LogTag;
import com.letv.component.player.utils.NativeInfos;

public class BasePlayFragment extends LetvBaseFragment implements OnCompletionListener, OnErrorListener,
        OnPreparedListener, OnPlayViewStateListener {

    /**
     * Null before onCreateView and after onDestroyView. Of the forwarding methods, only
     * isEnforcementPause and setEnforcementWait check for null.
     */
    public LetvMediaPlayerControl mLetvMediaPlayerControl;
    private Activity activity;
    private ViewGroup root;
    private OnVideoViewStateChangeListener stateChangeListener;
    /**
     * When true, onResume starts playback without seeking to the saved position.
     */
    private boolean notResumeSeek = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root only becomes part of the hierarchy when it is
        // returned to the fragment manager.
        root = (ViewGroup) UIs.inflate(inflater, R.layout.letv_pl_fragment_play, null, false);
        RelativeLayout videoView = (RelativeLayout) root.findViewById(R.id.video_view);
        Type mType = LetvVideoViewBuilder.Type.MOBILE_H264_MP4;
        // M3U8 is chosen only when the native player is available. The next line keeps this choice
        // only when BuildOption includes the native library, so every other combination builds the
        // MP4 type, and the initial mType value is always overwritten.
        Type type1 = NativeInfos.ifNativePlayer() ? LetvVideoViewBuilder.Type.MOBILE_H264_M3U8
                : LetvVideoViewBuilder.Type.MOBILE_H264_MP4;
        mType = BuildOption.IS_CONTAIN_NEO_VFP_SO_LIB ? type1 : LetvVideoViewBuilder.Type.MOBILE_H264_MP4;
        mLetvMediaPlayerControl = LetvVideoViewBuilder.getInstants().build(getActivity(), mType);
        LogTag.e("BasePlayFragment onCreateView:" + mLetvMediaPlayerControl.getView());
        // The player view fills the video_view container in both directions.
        videoView.addView(mLetvMediaPlayerControl.getView(), new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Registers this fragment for play view create, change and destroy callbacks. Only destroy
        // is acted on.
        mLetvMediaPlayerControl.setOnPlayViewStateListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the same landscape and portrait sizing as the activity's initWindow, applied here
        // to the fragment root.
        if (UIs.isLandscape(getActivity())) {
            UIs.zoomViewFull(root);
        } else {
            UIs.zoomView(320, 180, root);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the sizing so the root follows rotation when the activity handles configuration
        // changes itself.
        if (UIs.isLandscape(getActivity())) {
            UIs.zoomViewFull(root);
        } else {
            UIs.zoomView(320, 180, root);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved value of 0 means nothing to restore. For example, a saved 42000 with
        // notResumeSeek false is passed to seekTo before start.
        if (mLetvMediaPlayerControl.getLastSeekWhenDestoryed() != 0 && !notResumeSeek) {
            mLetvMediaPlayerControl.seekTo(mLetvMediaPlayerControl.getLastSeekWhenDestoryed());
        }
        mLetvMediaPlayerControl.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLetvMediaPlayerControl.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playUri = null;
        // Playback is stopped before the reference is dropped. After this, any forwarding call
        // except the two null-checked ones throws NullPointerException.
        mLetvMediaPlayerControl.stopPlayback();
        root.removeAllViews();
        root = null;
        mLetvMediaPlayerControl = null;
    }

    private Uri playUri;

    /**
     * Sets the path, registers this fragment as error, completion and prepared listener, focuses
     * the view, seeks only for a position above 0, then starts. A position of 0 or below plays
     * from the beginning.
     */
    public void playLocal(String uriString, int defaultPlayPosition) {
        mLetvMediaPlayerControl.setVideoPath(uriString);

        mLetvMediaPlayerControl.setOnErrorListener(this);
        mLetvMediaPlayerControl.setOnCompletionListener(this);
        mLetvMediaPlayerControl.setOnPreparedListener(this);
        mLetvMediaPlayerControl.getView().requestFocus();
        if (defaultPlayPosition > 0) {
            mLetvMediaPlayerControl.seekTo(defaultPlayPosition);
        }
        
        mLetvMediaPlayerControl.start();
        LogTag.e("playLocal uriString:" + uriString);
    }

    /**
     * Runs the same sequence as playLocal for a network URL, seeking only when playPosition is
     * above 0.
     */
    public void playNet(String playurl, boolean isLive, boolean dolbyAvailable, int playPosition) {
        mLetvMediaPlayerControl.setVideoPath(playurl);

        mLetvMediaPlayerControl.setOnErrorListener(this);
        mLetvMediaPlayerControl.setOnCompletionListener(this);
        mLetvMediaPlayerControl.setOnPreparedListener(this);
        mLetvMediaPlayerControl.getView().requestFocus();
        if (playPosition > 0) {
            mLetvMediaPlayerControl.seekTo(playPosition);
        }

        mLetvMediaPlayerControl.start();
    }

    public boolean isEnforcementPause() {
        // Reports false once the control has been released.
        return mLetvMediaPlayerControl != null ? mLetvMediaPlayerControl.isEnforcementPause() : false;
    }

    /**
     * 播放
     */
    public void start() {
        mLetvMediaPlayerControl.start();
    }

    /**
     * 暂停
     */
    public void pause() {
        mLetvMediaPlayerControl.pause();
    }

    /**
     * stopPlayback:(停止播放). <br/>
     */
    public void stopPlayback() {
        mLetvMediaPlayerControl.stopPlayback();
    }

    /**
     * 拖动
     */
    public void seekTo(int msec) {
        mLetvMediaPlayerControl.seekTo(msec);
    }

    /**
     * 快进
     */
    public void forward() {
        mLetvMediaPlayerControl.forward();
    }

    /**
     * 快退
     */
    public void rewind() {
        mLetvMediaPlayerControl.rewind();
    }

    /**
     * 是否在播放
     * 
     * @return
     */
    public boolean isPlaying() {
        return mLetvMediaPlayerControl.isPlaying();
    }

    /**
     * 是否暂停
     * 
     * @return
     */
    public boolean isPaused() {
        return mLetvMediaPlayerControl.isPaused();
    }

    /**
     * getCurrentPosition:(返回当前的播放位置). <br/>
     * 
     * @return
     */
    public int getCurrentPosition() {
        return mLetvMediaPlayerControl.getCurrentPosition();
    }

    /**
     * 缓冲的百分比
     * 
     * @return
     */
    public int getBufferPercentage() {
        return mLetvMediaPlayerControl.getBufferPercentage();
    }

    /**
     * getDuration:(返回当前的视频总长度). <br/>
     * 
     * @return
     */
    public int getDuration() {
        return mLetvMediaPlayerControl.getDuration();
    }

    /**
     * 是否处于可播放状态
     * 
     * @return
     */
    public boolean isInPlaybackState() {
        return mLetvMediaPlayerControl.isInPlaybackState();
    }

    public void setEnforcementWait(boolean enforcementWait) {
        // Silently does nothing when the control has been released.
        if (mLetvMediaPlayerControl != null)
            mLetvMediaPlayerControl.setEnforcementWait(enforcementWait);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    public OnVideoViewStateChangeListener getStateChangeListener() {
        return stateChangeListener;
    }

    /**
     * The listener is stored here and handed to the control at once, so this must not run before
     * onCreateView or after onDestroyView.
     */
    public void setStateChangeListener(OnVideoViewStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
        mLetvMediaPlayerControl.setVideoViewStateChangeListener(this.stateChangeListener);
    }

    public boolean isNotResumeSeek() {
        return notResumeSeek;
    }

    public void setNotResumeSeek(boolean notResumeSeek) {
        this.notResumeSeek = notResumeSeek;
    }

    /**
     * 初始化native 标志
     */
    public void initNativeInfos() {
        // "ios" clears the offline and live flags. "no" sets offline and native 3gp/mp4 and clears
        // live. Any other value, including null, leaves the NativeInfos flags unchanged.
        String format = _S.getInstance().getVideoFormat();
        if ("ios".equals(format)) {// 原始mp4格式播放
            NativeInfos.mOffLinePlay = false;
            NativeInfos.mIsLive = false;
        } else if ("no".equals(format)) {// 安全tv播放
            NativeInfos.mOffLinePlay = true;
            NativeInfos.mIfNative3gpOrMp4 = true;
            NativeInfos.mIsLive = false;
        }
    }

    @Override
    public void onPlayViewCreate() {
        
    }

    @Override
    public void onPlayViewChanged() {
        
    }

    @Override
    public void onPlayViewDestroyed(int seek, int duration) {
        LogTag.e("onPlayViewDestroyed");
        if(_S.getInstance().cb != null){
            IVideo video = new IVideo();
            video.mCurrentTime = seek;
            video.mTotalTime = duration;
            _S.getInstance().cb.onEvent(BDVideoPartner.EVENT_PLAY_EXIT, "EVENT_PLAYING_EXIT", video);
        }
    }

}
