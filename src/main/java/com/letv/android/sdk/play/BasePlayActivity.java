/*
 * Hosts the player screen. The static launch helpers pack a launch mode and playback extras into
 * an Intent aimed at this activity, and onCreate or onNewIntent reads the mode back and builds a
 * PlayAlbumController for it. That controller becomes the embedded BasePlayFragment's state
 * listener and this activity's OnRelevantStateChangeListener, the target for network, clock and
 * battery changes; a receiver for those broadcasts is registered in onResume and removed in
 * onPause. initWindow sizes the upper player area and hides or shows the lower area by
 * orientation, then passes the direction to the controller. Static start values for volume and
 * brightness persist across instances and are applied only on URI launches.
 */
package com.letv.android.sdk.play;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.letv.android.sdk.bean.CloudBeanNew;
import com.letv.android.sdk.data.R;
import com.letv.android.sdk.main.User_Main;
import com.letv.android.sdk.main._S;
import com.letv.android.sdk.play.Controller.PlayAlbumController;
import com.letv.android.sdk.play.Controller.PlayController;
import com.letv.android.sdk.play.utils.LetvPlayGestureLayout;
import com.letv.android.sdk.play.utils.PreferencesManager;
import com.letv.android.sdk.play.utils.UIs;

import java.util.HashMap;

/**
 * 播放界面
 */
public class BasePlayActivity extends LetvBaseActivity {
    /*
     * 有关网络和电量的广播接收
     */
    OnRelevantStateChangeListener onRelevantStateChangeListener;
    /**
     * 播放界面启动方式
     */
    private static final int LAUNCH_MODE_URI = 1, LAUNCH_MODE_ALBUM = 2, LAUNCH_MODE_VIDEO = 3, LAUNCH_MODE_LIVE = 4,
            LAUNCH_MODE_DOWNLOAD = 5;
    /** 播放记录来源 */
    public static final int LAUNCH_FROM_CHANNEL = 1, LAUNCH_FROM_HOME = 2, LAUNCH_FROM_PLAYRECORD = 4,
            LAUNCH_FROM_RECOMMEND = 5, LAUNCH_FROM_FAVORITE = 6, LAUNCH_FROM_RELATED = 7, PAY_REQUESTCODE = 17;

    public final static int LOGIN_REQUESTCODE = 16;
    protected FrameLayout playUpperLayout;
    protected FrameLayout playUpper;
    protected RelativeLayout playLower;
    protected BasePlayFragment playFragment;
    protected LetvPlayGestureLayout playGestrue;
    /**
     * Holds one of the LAUNCH_MODE_* values read from the current Intent, or 0 when the extra is
     * absent. initView builds a controller only for the URI, album, video and download modes, so
     * any other value leaves mPlayController unset.
     */
    private int launchMode;
    /** 记录初始音量和亮度值 */
    private static int initSoundVolume = -1;
    /**
     * Static, so a value set once through setBrightness stays for every later instance in the
     * process. The default of -1 marks it as not set.
     */
    private static float initBrightness = -1;
    /**
     * 播放主控制类
     */
    public PlayController mPlayController;
    /**
     * 两种播放方式
     */
    public final static int PLAY_MODE_SYSTEM = 1;
    public final static int PLAY_MODE_NATIVE = 2;

    /**
     * Copies nine entries from the map into the CloudBeanNew singleton, and each call overwrites
     * all nine fields. HashMap.get returns null for a missing key, so an absent key clears that
     * field. A null map throws NullPointerException on the first get.
     */
    public static void setCloudData(HashMap<String, String> cloudMap) {
        CloudBeanNew._getinstace().setVideo_1(cloudMap.get("video_1"));
        CloudBeanNew._getinstace().setVideo_2(cloudMap.get("video_2"));
        CloudBeanNew._getinstace().setVideo_3(cloudMap.get("video_3"));
        CloudBeanNew._getinstace().setVideo_4(cloudMap.get("video_4"));
        CloudBeanNew._getinstace().setAp(cloudMap.get("ap"));
        CloudBeanNew._getinstace().setCh(cloudMap.get("ch"));
        CloudBeanNew._getinstace().setVid(cloudMap.get("vid"));
        CloudBeanNew._getinstace().setVideoName(cloudMap.get("videoName"));
        CloudBeanNew._getinstace().setUuid(cloudMap.get("uuid"));
    }

    /**
     * 直接播放一个视频
     * 
     * @param context
     * @param uri
     * @param mode
     */
    public static void launch(Context context, String uri, int mode) {
        // URI launch. The play mode is carried as its own extra, and there is no seek value here,
        // unlike the overload below.
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", LAUNCH_MODE_URI);
        it.putExtra("uri", uri);
        it.putExtra("playMode", mode);
        // Starting an activity from a non-Activity context, such as a service or the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /**
     * 直接播放一个视频
     * 
     * @param seek
     *            需要跳转到视频的某个时间节点
     */
    public static void launch(Context context, String uri, int mode, long seek) {
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", LAUNCH_MODE_URI);
        it.putExtra("uri", uri);
        it.putExtra("seek", seek);
        // Prints the seek value to standard output.
        System.out.println("launch seek ==" + seek);
        it.putExtra("playMode", mode);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /**
     * 根据aid来播放
     * 
     * @param context
     * @param aid
     * @param vid
     * @param from
     */
    public static void launch(Context context, long aid, long vid, int from) {
        // A positive aid selects album mode and anything else selects video mode. For example, aid
        // 0 with vid 123 gives LAUNCH_MODE_VIDEO.
        int launchMode = aid > 0 ? LAUNCH_MODE_ALBUM : LAUNCH_MODE_VIDEO;
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", launchMode);
        // The long ids are narrowed to int, which keeps only the low 32 bits. For example,
        // 4294967301L arrives as 5.
        it.putExtra("aid", (int) aid);
        it.putExtra("vid", (int) vid);
        it.putExtra("from", from);
        // The flag is added only for non-Activity contexts. The branch below then covers the
        // Activity case, so each path starts the screen in a valid way.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // From an Activity, the screen is started for a result with request code 100, which this
        // overload alone does.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(it, 100);
        } else {
            context.startActivity(it);
        }
    }

    /**
     * Same as the aid/vid launch above but also carries a seek position. It always uses plain
     * startActivity, so the caller gets no result back.
     */
    public static void launch(Context context, long aid, long vid, int from, long seek) {
        int launchMode = aid > 0 ? LAUNCH_MODE_ALBUM : LAUNCH_MODE_VIDEO;
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", launchMode);
        it.putExtra("aid", (int) aid);
        it.putExtra("vid", (int) vid);
        it.putExtra("from", from);
        it.putExtra("seek", seek);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /**
     * 根据aid来播放
     * 
     * @param context
     * @param aid
     * @param vid
     * @param isDolbyShow
     *            是否需要校验杜比
     * @param from
     */
    public static void launch(Context context, long aid, long vid, boolean isDolbyShow, int from) {
        // Like the aid/vid launch, but adds the isDolby extra.
        int launchMode = aid > 0 ? LAUNCH_MODE_ALBUM : LAUNCH_MODE_VIDEO;
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", launchMode);
        it.putExtra("aid", (int) aid);
        it.putExtra("vid", (int) vid);
        it.putExtra("isDolby", isDolbyShow);
        it.putExtra("from", from);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /**
     * Download launch. It carries only the ids, narrowed to int the same way as the other
     * launches.
     */
    public static void launchDownload(Context context, long aid, long vid) {
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", LAUNCH_MODE_DOWNLOAD);
        it.putExtra("aid", (int) aid);
        it.putExtra("vid", (int) vid);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /**
     * Live launch. The channel code, stream URL and display name go into the extras "code", "url"
     * and "name".
     */
    public static void launchLives(Context context, String code, String playUrl, String name) {
        Intent it = new Intent(context, BasePlayActivity.class);
        it.putExtra("launchMode", LAUNCH_MODE_LIVE);
        it.putExtra("code", code);
        it.putExtra("url", playUrl);
        it.putExtra("name", name);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before readLaunchMode; otherwise getIntent still returns the old
        // Intent and the old mode is rebuilt.
        setIntent(intent);
        // Stops the current stream and lets the old controller reset through format before
        // initView replaces it with a new controller.
        playFragment.pause();
        playFragment.stopPlayback();
        if (mPlayController != null) {
            mPlayController.format();
        }
        readLaunchMode();
        initView();
        initWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be inflated before findView, and findView must run
        // before initView, because initView uses playFragment. initWindow comes last so the new
        // controller receives the direction.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letv_pl_activity_play);
        // Stores the application context, not the activity, in the static _S.context.
        _S.context = this.getApplicationContext();
        readLaunchMode();
        findView();
        user_Cloud_SDK();
        initView();
        initWindow();
    }

    /**
     * Gives this activity to the User_Main singleton.
     */
    private void user_Cloud_SDK() {
        User_Main.getInstance().setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is active only between onResume and onPause, so no network, time or battery
        // events reach the listener while the screen is in the background.
        registerReceiver();
        // The return value of isLogin is not used here.
        PreferencesManager.getInstance().isLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the first chance at each key. If it returns true the event is
        // consumed; otherwise, or when there is no controller, the default Activity handling runs.
        return mPlayController != null && mPlayController.onKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    private void findView() {
        playUpperLayout = (FrameLayout) findViewById(R.id.play_upper_layout);
        playUpper = (FrameLayout) findViewById(R.id.play_upper);
        playLower = (RelativeLayout) findViewById(R.id.play_lower);
        // The fragment is looked up through the support fragment manager by its id in the inflated
        // layout.
        playFragment = (BasePlayFragment) getSupportFragmentManager().findFragmentById(R.id.play_fragment);
        playGestrue = (LetvPlayGestureLayout) findViewById(R.id.play_gestrue);
    }

    /**
     * readLaunchMode:(读取launchMode) <br/>
     */
    private void readLaunchMode() {
        // Falls back to 0 when the extra is missing.
        launchMode = getIntent().getIntExtra("launchMode", 0);
    }

    /**
     * 初始化视图<br/>
     */
    private void initView() {
        // Every branch builds a new PlayAlbumController and registers it as both the fragment's
        // state listener and this activity's state listener. The activity mode maps to the
        // controller mode as one less: URI to 0, album to 1, video to 2 and download to 3.
        // setLaunchMode is called before create in every branch.
        if (launchMode == LAUNCH_MODE_URI) {
            PlayAlbumController controller = new PlayAlbumController(this);
            mPlayController = controller;
            // The fragment passes the listener straight to its media control, so the control must
            // already exist.
            playFragment.setStateChangeListener(controller);
            mPlayController.setLaunchMode(0);
            mPlayController.create();
            // The static defaults are -1, so the start values are applied only when a non-negative
            // value was set through setBrightness or setSoundVolume. Only URI launches apply them.
            if (initBrightness >= 0)
                setBrightnessValue(initBrightness);
            if (initSoundVolume >= 0)
                setSoundVolumeValue(initSoundVolume);
            setOnRelevantStateChangeListener(mPlayController);
            // false lets the fragment's onResume seek back to the position saved when the play
            // view was destroyed.
            playFragment.setNotResumeSeek(false);
        } else if (launchMode == LAUNCH_MODE_ALBUM) {
            PlayAlbumController controller = new PlayAlbumController(this);
            mPlayController = controller;
            playFragment.setStateChangeListener(controller);
            mPlayController.setLaunchMode(1);
            mPlayController.create();
            setOnRelevantStateChangeListener(mPlayController);
            playFragment.setNotResumeSeek(false);
        } else if (launchMode == LAUNCH_MODE_VIDEO) {
            PlayAlbumController controller = new PlayAlbumController(this);
            mPlayController = controller;
            playFragment.setStateChangeListener(controller);
            mPlayController.setLaunchMode(2);
            mPlayController.create();
            setOnRelevantStateChangeListener(mPlayController);
            playFragment.setNotResumeSeek(false);
        } else if (launchMode == LAUNCH_MODE_DOWNLOAD) {
            PlayAlbumController controller = new PlayAlbumController(this);
            mPlayController = controller;
            playFragment.setStateChangeListener(controller);
            mPlayController.setLaunchMode(3);
            mPlayController.create();
            setOnRelevantStateChangeListener(mPlayController);
            playFragment.setNotResumeSeek(false);
        }
    }

    /**
     * 初始化播放窗口<br/>
     */
    private void initWindow() {
        // In landscape, the upper layout is zoomed to fill the screen and the lower panel is GONE.
        // In portrait, zoomView gets the 320 by 180 pair (a 16:9 ratio) and the lower panel is
        // shown again.
        boolean isLandScape = UIs.isLandscape(this);
        if (isLandScape) {
            UIs.zoomViewFull(playUpperLayout);
            UIs.fullScreen(this);
            playLower.setVisibility(ViewGroup.GONE);
        } else {
            UIs.zoomView(320, 180, playUpperLayout);
            UIs.notFullScreen(this);
            playLower.setVisibility(ViewGroup.VISIBLE);
        }

        // mPlayController is null when the launch mode matched no branch in initView.
        if (mPlayController != null) {
            mPlayController.changeDirection(isLandScape);
        }
    }

    public FrameLayout getPlayUpper() {
        return playUpper;
    }

    public void setPlayUpper(FrameLayout playUpper) {
        this.playUpper = playUpper;
    }

    public RelativeLayout getPlayLower() {
        return playLower;
    }

    public void setPlayLower(RelativeLayout playLower) {
        this.playLower = playLower;
    }

    public BasePlayFragment getPlayFragment() {
        return playFragment;
    }

    public void setPlayFragment(BasePlayFragment playFragment) {
        this.playFragment = playFragment;
    }

    public LetvPlayGestureLayout getPlayGestrue() {
        return playGestrue;
    }

    public void setPlayGestrue(LetvPlayGestureLayout playGestrue) {
        this.playGestrue = playGestrue;
    }

    public OnRelevantStateChangeListener getOnRelevantStateChangeListener() {
        return onRelevantStateChangeListener;
    }

    /**
     * Each initView call replaces this with the newly built controller.
     */
    public void setOnRelevantStateChangeListener(OnRelevantStateChangeListener onRelevantStateChangeListener) {
        this.onRelevantStateChangeListener = onRelevantStateChangeListener;
    }

    /**
     * onBatteryChange receives a level and a scale, so a listener can form the charge as level
     * divided by scale; for example, 50 of 100 is half.
     */
    public interface OnRelevantStateChangeListener {
        public void onNetChange();

        public void onTimeChange();

        public void onBatteryChange(int level, int scale);
    }

    /**
     * One receiver instance, built with this activity, is reused for every register and unregister
     * pair.
     */
    private BroadcastReceiver mBroadcastReceiver = new RelevantStateReceiver(this);

    /**
     * ACTION_TIME_TICK fires each minute and can only be received by a receiver registered in
     * code. ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right after
     * registration. Any exception is printed, not rethrown.
     */
    public void registerReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(mBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
     * Catching it keeps an unbalanced call from crashing the screen.
     */
    public void unregisterReceiver() {
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the view trees, lets the controller release its resources, then drops the
        // references so the destroyed activity's views are not kept alive through these fields.
        super.onDestroy();
        playUpper.removeAllViews();
        playLower.removeAllViews();
        playUpperLayout.removeAllViews();
        if (mPlayController != null) {
            mPlayController.onDestroy();
        }
        mPlayController = null;
        playUpper = null;
        playLower = null;
        playUpperLayout = null;
    }
    
    /**
     * Clamps the value to 0..100 and passes the fraction to onRightScroll. For example, 150
     * becomes 100 and gives 1.0, and 35 gives 0.35. Nothing happens until initView has built a
     * controller.
     */
    public void setSoundVolumeValue(int sound) {
        if (mPlayController != null) {
            if (sound < 0)
                sound = 0;
            if (sound > 100) {
                sound = 100;
            }
            float p = (float) sound / 100;
            // Logs the fraction at error level.
            Log.e("setSoundVolumeValue", "sound:" + p);
            mPlayController.onRightScroll(p);
        }
    }

    /**
     * 应用启动 播放器 音量配置<br/>
     */
    public static void setSoundVolume(int initSound) {
        // Only stores the value. It takes effect on the next URI-mode initView, and only when it
        // is 0 or higher.
        initSoundVolume = initSound;
    }

    /**
     * 应用启动 播放器 亮度配置<br/>
     */
    public static void setBrightness(float brightness) {
        // Only stores the value. A URI-mode initView applies it through setBrightnessValue when it
        // is 0 or higher.
        initBrightness = brightness;
    }

    /**
     * Clamps the value to 0..100 and divides by 100 before passing it to onLeftScroll. For
     * example, 62.5 gives 0.625 and -3 gives 0.
     */
    public void setBrightnessValue(float brightness) {
        if (mPlayController != null) {
            if (brightness < 0)
                brightness = 0;
            if (brightness > 100) {
                brightness = 100;
            }
            float b = brightness / 100;
            mPlayController.onLeftScroll(b);
        }
    }
}
