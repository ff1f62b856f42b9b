/*
 * Keeps one process-wide instance bound to the most recent Activity passed to getInstance, and
 * mirrors that Activity into CallBackManager.context whenever the binding changes. launch records
 * the url, play mode and seek position on that instance. The static setCloudData copies seven
 * named map entries into the CloudBeanNew singleton, one setter per key. Construction sets the
 * callback context first, then fixes the launch mode to the URI mode and runs findView.
 */
package com.letv.android.sdk.play;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.letv.android.sdk.bean.CloudBeanNew;
import com.letv.android.sdk.main.CallBackManager;
import com.letv.android.sdk.play.Controller.PlayController;
import com.letv.android.sdk.play.utils.LetvPlayGestureLayout;

import java.util.HashMap;

public class PlayCenter {

	/***
	 * 频道入口
	 */
	public final static int LAUNCH_FROM_CHANNEL = 1;

	/***
	 * 首页入口
	 */
	public final static int LAUNCH_FROM_HOME = 2;
	/***
	 * 播放记录界面
	 */
	public final static int LAUNCH_FROM_PLAYRECORD = 4;

	/***
	 * 通用推荐入口
	 */
	public final static int LAUNCH_FROM_RECOMMEND = 5;
	/***
	 * 收藏列表
	 *
	 */
	public final static int LAUNCH_FROM_FAVORITE = 6;

	/***
	 * 相关视频
	 *
	 */
	public final static int LAUNCH_FROM_RELATED = 7;

	/***
	 * pid方式
	 */
	private final static int LAUNCH_MODE_ALBUM = 2;
	/***
	 * vid方式
	 */
	private final static int LAUNCH_MODE_VIDEO = 3;
	/***
	 * 直播
	 */
	private final static int LAUNCH_MODE_LIVE = 4;
	/***
	 * 下载
	 */
	private final static int LAUNCH_MODE_DOWNLOAD = 5;
	/**
	 * 系统播放
	 */
	public static final int PLAY_MODE_SYSTEM = 1;

	/**
	 * 乐视播放
	 */
	public static final int PLAY_MODE_NATIVE = 2;

	private int mPlayMode;

	private Activity mContext;
	/**
	 * uri方式
	 */
	private final static int LAUNCH_MODE_URI = 1;
	

	private int launchMode;// 播放uri、pid、vid

	/**
	 * Static, so one controller reference is shared by every caller regardless of which Activity
	 * the instance is bound to.
	 */
	public static PlayController mPlayController;

	private View mRootView;

	private long mSeek;

	private String mUriString;

	private BasePlayActivity.OnRelevantStateChangeListener onRelevantStateChangeListener;
	
    protected LetvPlayGestureLayout playGestrue;
	
	/**
     * 视频播放区域
     */
    protected RelativeLayout playFragment;
    protected FrameLayout playUpper;
    protected RelativeLayout playLower;
    /**
     * 视频播放层进行了再次包裹的布局
     */
    protected FrameLayout playUpperLayout;

	public static final int LOGIN_REQUESTCODE = 16;

	public static final int PAY_REQUESTCODE = 17;
	/**
	 * Created lazily by getInstance and never reset, so it lives as long as the class stays
	 * loaded.
	 */
	private static PlayCenter sIntance;

	/**
	 * Only getInstance calls this; CallBackManager.context is set before readLaunchMode and
	 * findView so both steps already see the new Activity.
	 */
	private PlayCenter(Activity context) {
		mContext = context;
		CallBackManager.context = mContext;
		readLaunchMode();
		findView();
	}

	/**
	 * The latest caller's Activity is kept; a call with a different Activity rebinds the same
	 * instance to it.
	 */
	public static PlayCenter getInstance(Activity context) {
		if (sIntance == null) {
			sIntance = new PlayCenter(context);
		} else if (sIntance.mContext != context) {
			sIntance.mContext = context;
			CallBackManager.context = context;
		}
		return sIntance;
	}

	/**
	 * Each value comes from HashMap.get, so a missing key passes null to its setter; the map
	 * itself must not be null.
	 */
	public static void setCloudData(HashMap<String, String> maps){
		CloudBeanNew._getinstace().setVideo_1(maps.get("video_1"));
		CloudBeanNew._getinstace().setVideo_2(maps.get("video_2"));
		CloudBeanNew._getinstace().setAp(maps.get("ap"));
		CloudBeanNew._getinstace().setCh(maps.get("ch"));
		CloudBeanNew._getinstace().setVid(maps.get("vid"));
		CloudBeanNew._getinstace().setVideoName(maps.get("videoName"));
		CloudBeanNew._getinstace().setUuid(maps.get("uuid"));
	}

	/**
	 * Only stores the arguments; playMode is expected to be PLAY_MODE_SYSTEM (1) or
	 * PLAY_MODE_NATIVE (2), and the Context argument is not kept.
	 */
	public void launch(Context context, String url, int playMode, long seek) {
		mUriString = url;
		mPlayMode = playMode;
		mSeek = seek;

	}

	private void findView() {
	}

	/**
	 * Every instance starts in LAUNCH_MODE_URI (1); the album, video, live and download modes are
	 * never selected here.
	 */
	private void readLaunchMode() {
		launchMode = LAUNCH_MODE_URI;
	}
}
