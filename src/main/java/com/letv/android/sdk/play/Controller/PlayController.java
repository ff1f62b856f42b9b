/*
 * Base controller for a video playback screen. It links the host activity's gesture overlay
 * (brightness, volume, lock and seek-progress indicators) to the music stream volume and the
 * window brightness. After construction, create() must run: it finds and hides the overlay views,
 * seeds their scales, and registers this object as the gesture callback. It then calls the
 * subclass hooks readArguments and initLayout, and reports the starting volume through curVolume.
 * Scroll gestures and volume keys go through setSoundVolume and setBrightness, and then through
 * the regulate methods that show or hide the matching indicator. onDestroy clears every view and
 * activity reference, so view-touching methods must not run after it.
 */
package com.letv.android.sdk.play.Controller;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.android.sdk.data.R;
import com.letv.android.sdk.play.BasePlayActivity;
import com.letv.android.sdk.play.bean.ShackVideoInfo;
import com.letv.android.sdk.play.utils.LetvPlayGestureLayout;
import com.letv.android.sdk.play.utils.UIs;
import com.letv.android.sdk.utils.LetvUtil;
import com.letv.component.player.utils.LogTag;

/**
 * 播放界面统一控制器
 *
 */
public abstract class PlayController implements BasePlayActivity.OnRelevantStateChangeListener,
        LetvPlayGestureLayout.LetvPlayGestureCallBack {
    /**
     * 默认播放
     */
    public static final int PLAY_DEFAULT = 0;
    /**
     * 播放专辑类型。
     */
    public static final int PLAY_ALBUM = 1;
    /**
     * 播放单一视频源。
     */
    public static final int PLAY_VIDEO = 2;
    /**
     * 离线播放
     */
    public static final int PLAY_DOWNLOAD = 3;
    /**
     * 直播
     */
    public static final int PLAY_LIVE = 4;
    /**
     * 普通画质
     */
    public static final int PLAY_LEVEL_NORMAL = 0;
    /**
     * 高画质
     */
    public static final int PLAY_LEVEL_HIGH = 1;
    /**
     * 原画画质
     */
    public static final int PLAY_LEVEL_ORGINAL = 2;
    /**
     * 超清画质
     */
    public static final int PLAY_LEVEL_SUPER_HIGH = 3;


    /**
     * 播放视频类型（0：默认值；1：播放专辑类型；2：播放单一视频源）
     */
    private int launchMode = PLAY_DEFAULT;


    /**
     * 当前选中画质
     */
    public int mPlayLevel;
    /**
     * 音频管理类
     */
    private final AudioManager audioManager;
    /**
     * 界面锁定状态
     */
    protected boolean isLock;
    /**
     * 宿主activity
     */
    private BasePlayActivity activity;

    /**
     * Overlay views looked up in findGestrueView. They start GONE, the regulate methods show them,
     * and onTouchEventUp hides the brightness, volume and progress ones again.
     */
    private View brightnessLayout, volumeLayout;
    private ProgressBar brightnessSeekbar, volumeSeekbar;
    /**
     * Visible exactly while isLock is true; LockRegulate keeps the two in step.
     */
    private View lockBar;
    private View progressLayout;
    private TextView progressTextView;
    private TextView totalTextView;

    /**
     * Called by create after the overlay views are bound and before initLayout.
     */
    protected abstract void readArguments();

    protected abstract void initLayout();

    /**
     * 当网络状态变化时处理操作
     */
    @Override
    public abstract void onNetChange();

    /**
     * 当电池状态变化时处理操作
     */
    @Override
    public abstract void onBatteryChange(int Electricity, int status);

    /**
     * 当时间变化时处理操作
     */
    @Override
    public abstract void onTimeChange();

    /**
     * 改变屏幕方向
     *
     * @param horization 是否横屏
     */
    public abstract void changeDirection(boolean horization);

    /**
     * 获取分享视频资料
     */
    public abstract ShackVideoInfo getShackVideoInfo();

    /**
     * 构造函数
     */
    public PlayController(BasePlayActivity activity) {
        this.activity = activity;
        // If the audio manager reports MODE_INVALID, it is set to MODE_NORMAL before any stream
        // volume is read.
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getMode() == AudioManager.MODE_INVALID) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void create() {
        // Binding the overlay comes first, so the views and the gesture callback are in place
        // before the subclass hooks run.
        findGestrueView();
        // 读取相关参数
        readArguments();
        initLayout();
        // curVolume takes the maximum first, then the current level, for example (15, 7).
        int cur_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume(max_volume, cur_volume);
    }

    private void findGestrueView() {
        brightnessLayout = activity.getPlayGestrue().findViewById(R.id.brightness_layout);
        volumeLayout = activity.getPlayGestrue().findViewById(R.id.volume_layout);
        brightnessSeekbar = (ProgressBar) activity.getPlayGestrue().findViewById(R.id.brightness_verseekbar);
        volumeSeekbar = (ProgressBar) activity.getPlayGestrue().findViewById(R.id.volume_verseekbar);
        lockBar = activity.getPlayGestrue().findViewById(R.id.lock);
        progressLayout = activity.getPlayGestrue().findViewById(R.id.progress_layout);
        progressTextView = (TextView) activity.getPlayGestrue().findViewById(R.id.progress);
        totalTextView = (TextView) activity.getPlayGestrue().findViewById(R.id.total);


        brightnessLayout.setVisibility(View.GONE);
        volumeLayout.setVisibility(View.GONE);
        lockBar.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        // The volume bar uses the stream's own scale (for example 0 to 15), while the brightness
        // bar uses 0 to 255; both are seeded before the window brightness is forced to 0.8.
        initVolume(getMaxSoundVolume(), getCurSoundVolume());
        initBrightness(getMaxBrightness(), getCurBrightness());
        setBrightness(0.8f);


        // The casts to float avoid integer division: volume 7 of 15 gives about 0.467 rather than
        // 0. Brightness is read after setBrightness(0.8f), so 204 of 255 gives 0.8.
        activity.getPlayGestrue().initializeData((float) getCurSoundVolume() / (float) getMaxSoundVolume(), (float) getCurBrightness() / (float) getMaxBrightness());
        activity.getPlayGestrue().setLetvPlayGestureCallBack(this);
    }

    /*
     * 设置播放类型（0：默认值；1：播放专辑类型；2：播放单一视频源）
     */
    public void setLaunchMode(int launchMode) {
        // Stored as given, with no check against the PLAY_ constants.
        this.launchMode = launchMode;
    }

    /*
     * 获取播放类型（0：默认值；1：播放专辑类型；2：播放单一视频源）
     */
    public int getLaunchMode() {
        return this.launchMode;
    }

    /**
     * 获取activity
     */
    public BasePlayActivity getActivity() {
        return activity;
    }

    /**
     * 应用生命周期onDestroy
     */
    public void onDestroy() {
        // After this, any method that touches the window or the overlay views would dereference
        // null.
        activity = null;

        brightnessLayout = null;
        volumeLayout = null;
        brightnessSeekbar = null;
        volumeSeekbar = null;
        lockBar = null;
        progressLayout = null;
        progressTextView = null;
        totalTextView = null;
    }

    /**
     * 应用键盘监听
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Each key press moves one step from the live stream level. Returning true marks the key
        // as consumed.
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
            // setSoundVolume returns the maximum, not the new level, so curVolume gets (max,
            // requested). At 15 of 15, pressing up asks for 16, which is out of range: the stream
            // is left unchanged, yet curVolume still receives (15, 16).
            int curSystemVolume = setSoundVolume(volume);
            curVolume(curSystemVolume, volume);
            flag = true;
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
            int curSystemVolume = setSoundVolume(volume);
            curVolume(curSystemVolume, volume);
            flag = true;
        }
        return flag;
    }

    /**
     * 获取当前系统最大音量
     */
    public int getMaxSoundVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Parameters are the stream maximum followed by the level to show.
     */
    public abstract void curVolume(int maxVolume, int currentVolume);

    /**
     * 获取当前声音值
     */
    public int getCurSoundVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 系统亮度最大值
     */
    public int getMaxBrightness() {
        return 255;
    }

    /**
     * 当前屏幕亮度
     */
    public int getCurBrightness() {
        // Maps the window's 0 to 1 brightness fraction onto the 0 to 255 scale; for example 0.8
        // becomes 204.
        return (int) (activity.getWindow().getAttributes().screenBrightness * 255f);
    }

    /**
     * 初始化系统当前音量
     *
     * @param maxVolume 系统最大音量
     * @param volume    系统当前音量
     */
    public void initVolume(int maxVolume, int volume) {
        if (volumeSeekbar != null) {
            volumeSeekbar.setMax(maxVolume);
            volumeSeekbar.setProgress(volume);
        }
    }

    /**
     * 初始化系统当前亮度
     *
     * @param maxBrightness 系统最大亮度
     * @param brightness    系统当前亮度
     */
    public void initBrightness(int maxBrightness, int brightness) {
        if (brightnessSeekbar != null) {
            brightnessSeekbar.setMax(maxBrightness);
            brightnessSeekbar.setProgress(brightness);
        }
    }

    /**
     * 设置系统当前音量
     *
     * @param value volume取值范围[0,audioManager.getStreamMaxVolume]
     * @return 系统最大音量
     */
    public int setSoundVolume(int value) {
        int maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LogTag.e("maxValue:" + maxValue);
        LogTag.e("value:" + value);
        // Values outside 0 to max are ignored without error. Flag 0 applies the change with no
        // system volume panel or sound. The indicator's progress is updated but its layout is kept
        // hidden.
        if (value >= 0 && value <= maxValue) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
            volumeRegulate(false, value);
        }
        return maxValue;
    }

    /**
     * 设置系统当前亮度
     *
     * @param brightnessValue 亮度[0.01f,1f]
     */
    public void setBrightness(float brightnessValue) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Anything below 0.01, including negatives, is raised to 0.01. Values above 1 pass through
        // unchanged.
        if (brightnessValue < 0.01f) {
            params.screenBrightness = 0.01f;
        } else {
            params.screenBrightness = brightnessValue;
        }
        // The window only takes the change once the modified params are set back on it.
        activity.getWindow().setAttributes(params);
    }

    /**
     * 系统亮度变化
     *
     * @param visible    亮度图是否显示
     * @param progress   当前亮度
     */
    public void brightnessRegulate(boolean visible, int progress) {
        // Visibility is written only when it differs from the requested state. The bar progress is
        // on the 0 to 255 scale.
        if (visible) {
            if (brightnessLayout.getVisibility() != View.VISIBLE) {
                brightnessLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (brightnessLayout.getVisibility() == View.VISIBLE) {
                brightnessLayout.setVisibility(View.GONE);
            }
        }
        if (brightnessSeekbar != null) {
            brightnessSeekbar.setProgress(progress);
        }
    }

    /**
     * 系统声音变化
     *
     * @param visible  音量图是否显示
     * @param progress 当前音量
     */
    public void volumeRegulate(boolean visible, int progress) {
        if (visible) {
            if (volumeLayout.getVisibility() != View.VISIBLE) {
                volumeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (volumeLayout.getVisibility() == View.VISIBLE) {
                volumeLayout.setVisibility(View.GONE);
            }
        }
        if (volumeSeekbar != null) {
            volumeSeekbar.setProgress(progress);
        }
    }


    /**
     * 快进 快退
     */
    public void progressRegulate(int progress, int total) {
        // Shows the seek indicator but never hides it; onTouchEventUp does that when the finger
        // lifts. Both positions are formatted with LetvUtil.stringForTime.
        if (progressLayout != null && progressLayout.getVisibility() != View.VISIBLE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        if (progressTextView != null) {
            progressTextView.setText(LetvUtil.stringForTime(progress));
        }
        if (totalTextView != null) {
            totalTextView.setText(LetvUtil.stringForTime(total));
        }
    }

    /**
     * 锁
     *
     */
    public void LockRegulate() {
        // Each call flips the state, so the same long press both locks and unlocks.
        isLock = !isLock;
        lockBar.setVisibility(isLock ? View.VISIBLE : View.GONE);
        if (isLock) {
            UIs.showToast("屏幕已锁定，长按解锁");
        } else {
            UIs.showToast("屏幕已解定，长按加锁");
        }
    }

    /**
     * 视频格式化
     */
    public abstract void format();

    /**
     * 充值成功
     */
    public abstract void onActivityResultPaySuccess();

    /**
     * 登录成功
     */
    public abstract void onActivityResultLoginSuccess();

    /**
     * 左右手势散开。
     */
    public void onDoubleFingersDown() {

    }

    /**
     * 左右手势合拢。
     */
    public void onDoubleFingersUp() {
    }

    @Override
    public void onSingleTapUp() {
        if (isLock) {
        }
    }

    @Override
    public void onDoubleTap() {
        if (isLock) {
        }
    }

    @Override
    public void onRightScroll(float percent) {
        int max;
        int progress;

        max = getMaxSoundVolume();
        // Scroll percent is taken as a fraction of the stream maximum: 0.5 of 15 gives 7. A small
        // positive swipe such as 0.05 truncates to 0 and is raised to 1.
        progress = (int) ((float) max * percent);

        if (percent > 0 && progress == 0) {
            progress = 1;
        }

        // setSoundVolume hides the volume layout through volumeRegulate(false), so the call with
        // true must come after it to keep the indicator visible during the gesture.
        setSoundVolume(progress);

        volumeRegulate(true, progress);

        curVolume(max, progress);
    }

    @Override
    public void onLeftScroll(float percent) {
        // The percent sets the window brightness directly and is scaled to 0 to 255 for the bar:
        // 0.5 gives 127. Below 0.01 the window is clamped by setBrightness, but the bar shows the
        // unclamped value.
        int max = getMaxBrightness();
        int progress = (int) (max * percent);
        setBrightness(percent);

        brightnessRegulate(true, progress);
    }

    @Override
    public void onLandscapeScroll(float percent) {
    }

    @Override
    public void onLandscapeScrollFinish(float percent) {
    }

    @Override
    public void onTouchEventUp() {
        // Runs when the finger lifts and hides the three transient indicators. The lock bar is
        // left as it is.
        volumeLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLongPress() {
        LockRegulate();
    }


    /**
     * 是否锁屏
     */
    public boolean isLock() {
        return isLock;
    }


}
