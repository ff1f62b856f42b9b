/*
 * Wraps a Letv player control in a RelativeLayout, building it at construction and forwarding
 * playback commands and queries to it. The hosting screen drives it through onResume, onPause and
 * onDestroyView, with onResume restoring the position the control recorded at destruction unless
 * notResumeSeek is set. playLocal and playNet both set a path, register this view as prepared,
 * completion and error listener, seek when a positive position is given, then start. onDestroyView
 * nulls the control, after which only isEnforcementPause and setEnforcementWait may still be
 * called.
 */
package com.letv.android.sdk.play;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.letv.android.sdk.main.CallBackManager;
import com.letv.component.player.Interface.OnVideoViewStateChangeListener;
import com.letv.component.player.LetvMediaPlayerControl;
import com.letv.component.player.LetvVideoViewBuilder;
import com.letv.component.player.utils.NativeInfos;

/**
 * 视图播放控件
 *
 */
public class PlayCenterView extends RelativeLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * When true, onResume skips restoring the recorded position; set through setNotResumeSeek.
     */
    private boolean notResumeSeek;
    public LetvMediaPlayerControl mLetvMediaPlayerControl;

    private Context mContext;
    /**
     * Every constructor assigns notResumeSeek and mContext before init, because init builds the
     * player from mContext.
     */
    public PlayCenterView(Context context) {
        super(context);
        notResumeSeek = false;
        mContext = context;
        init();
    }

    public PlayCenterView(Context context, AttributeSet attrs) {

        super(context, attrs);
        notResumeSeek = false;
        mContext = context;
        init();
    }

    public PlayCenterView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        notResumeSeek = false;
        mContext = context;
        init();
    }

    private void init() {
        // The first assignment is overwritten in both branches: m3u8 when NativeInfos reports a
        // native player, mp4 otherwise.
        LetvVideoViewBuilder.Type type;
        type = LetvVideoViewBuilder.Type.MOBILE_H264_M3U8;
        if (NativeInfos.ifNativePlayer()) {
            type = LetvVideoViewBuilder.Type.MOBILE_H264_M3U8;
        } else {
            type = LetvVideoViewBuilder.Type.MOBILE_H264_MP4;
        }

        mLetvMediaPlayerControl = LetvVideoViewBuilder.getInstants().build(mContext, type);
        // MATCH_PARENT in both directions makes the player view fill this layout.
        this.addView(mLetvMediaPlayerControl.getView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mLetvMediaPlayerControl.setMediaController(new MediaController(mContext));
    }

    /**
     * 容器生命周期回调
     * @param savedInstanceState
     */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * 容器生命周期回调
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * 容器生命周期回调
     */
    public void onResume() {
        // A recorded position of 0 means nothing to restore; for example 42000 with notResumeSeek
        // false leads to seekTo(42000) and then start.
        if (mLetvMediaPlayerControl.getLastSeekWhenDestoryed() != 0 && !notResumeSeek) {
            mLetvMediaPlayerControl.seekTo(mLetvMediaPlayerControl.getLastSeekWhenDestoryed());
        }
        // Start runs on every resume, whether or not a seek was issued.
        mLetvMediaPlayerControl.start();
    }

    /**
     * 容器生命周期回调
     */
    public void onPause() {
        mLetvMediaPlayerControl.pause();
    }

    /**
     * 销毁视图
     */
    public void onDestroyView() {
        // Playback stops before the views are removed and the control reference is dropped;
        // afterwards the unguarded forwarders below need a non-null control and must not be
        // called.
        playUri = null;
        mLetvMediaPlayerControl.stopPlayback();
		this.removeAllViews();
        mLetvMediaPlayerControl = null;
    }

    /**
     * 本地播放 (由文件路径构建)
     * @lastSeek 上次播放到的位置
     * @filePath 本地文件路径
     */
    public void playLocal(String filePath, int lastSeek) {
        mLetvMediaPlayerControl.setVideoPath(filePath);
        mLetvMediaPlayerControl.setOnErrorListener(this);
        mLetvMediaPlayerControl.setOnCompletionListener(this);
        mLetvMediaPlayerControl.setOnPreparedListener(this);
        mLetvMediaPlayerControl.getView().requestFocus();
        // A zero or negative lastSeek issues no seek, so start plays from the player's own
        // starting position.
        if (lastSeek > 0) {
            mLetvMediaPlayerControl.seekTo(lastSeek);
        }
        mLetvMediaPlayerControl.start();
    }

    /***
     * 网络播放 (由url构建)
     *
     * @mUri 视频uri
     * @lastSeek 上次播放到的位置
     */
    public void playNet(String mUri, boolean mIsLive, boolean mOffLinePlay, int lastSeek) {
        // Same sequence as playLocal, with the url given as the path.
        mLetvMediaPlayerControl.setVideoPath(mUri);
        mLetvMediaPlayerControl.setOnErrorListener(this);
        mLetvMediaPlayerControl.setOnCompletionListener(this);
        mLetvMediaPlayerControl.setOnPreparedListener(this);
        mLetvMediaPlayerControl.getView().requestFocus();
        if (lastSeek > 0) {
            mLetvMediaPlayerControl.seekTo(lastSeek);
        }
        mLetvMediaPlayerControl.start();
    }

    /**
     * 是否被强制暂停
     */
    public boolean isEnforcementPause() {
        // The null check lets this be called after onDestroyView, returning false then.
        return mLetvMediaPlayerControl == null? false : mLetvMediaPlayerControl.isEnforcementPause();
    }
    public void start() {
        mLetvMediaPlayerControl.start();
    }
    public void pause() {
        mLetvMediaPlayerControl.pause();
    }

    public void stopPlayback() {
        mLetvMediaPlayerControl.stopPlayback();
    }
    public void seekTo(int duration) {
        mLetvMediaPlayerControl.seekTo(duration);

    }
    public void forward() {
        mLetvMediaPlayerControl.forward();
    }
    public void rewind() {
        mLetvMediaPlayerControl.rewind();
    }
    public boolean isPlaying() {
        return mLetvMediaPlayerControl.isPlaying();
    }
    public boolean isPaused() {
        return mLetvMediaPlayerControl.isPaused();
    }
    public int getCurrentPosition() {
        return mLetvMediaPlayerControl.getCurrentPosition();
    }
    public int getBufferPercentage() {
        return mLetvMediaPlayerControl.getBufferPercentage();
    }
    public int getDuration() {
        return mLetvMediaPlayerControl.getDuration();
    }
    public boolean isInPlaybackState() {
        return mLetvMediaPlayerControl.isInPlaybackState();
    }
    public void setEnforcementWait(boolean isEnforcementWait) {
        // Silently ignored once the control has been destroyed.
        if (mLetvMediaPlayerControl != null) {
            mLetvMediaPlayerControl.setEnforcementWait(isEnforcementWait);
        }
    }
    /**
     * 设置畅连播native播放内核配置
     */
	public void initNativeInfos() {
		// "ios" clears the offline and live flags; "no" sets offline and 3gp/mp4 and clears live;
		// any other value, null included, leaves NativeInfos unchanged, and since the flags are
		// static they apply process-wide.
		String videoFormat = CallBackManager.getInstance().getVideoFormat();
		if ("ios".equals(videoFormat)) {
			NativeInfos.mOffLinePlay = false;
			NativeInfos.mIsLive = false;
		} else if ("no".equals(videoFormat)) {
			NativeInfos.mOffLinePlay = true;
			NativeInfos.mIfNative3gpOrMp4 = true;
			NativeInfos.mIsLive = false;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Reports every error as not handled by this view.
        return false;
    }
	private Uri playUri;
	private OnVideoViewStateChangeListener stateChangeListener;

	public OnVideoViewStateChangeListener getStateChangeListener() {
		return stateChangeListener;
	}

	/**
	 * The listener is passed to the control at once, so this requires a live control; the getter
	 * returns only the stored reference.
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

}
