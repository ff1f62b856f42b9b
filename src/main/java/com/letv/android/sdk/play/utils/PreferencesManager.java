/*
 * Persists app settings, push state, login details, cached page JSON, share toggles and
 * playback-quality labels as typed key/value pairs in several private SharedPreferences files.
 * Each file is opened by one of the name constants below. A single instance is created when the
 * class is initialized and holds one Context. Every accessor reopens its file by name through that
 * context, so no other state is kept in memory. Each setter writes one key and calls commit(),
 * which writes synchronously on the calling thread and whose boolean result is dropped. Getters
 * fall back to a per-key default when the key is absent, and three methods compare a stored int
 * with the global VERSION_CODE, so a stored choice stops applying once that code changes.
 */
package com.letv.android.sdk.play.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.letv.android.sdk.main.LetvConstant;
import com.letv.android.sdk.main._S;

import java.io.File;

/*
 * PreferencesManager负责所有缓存数据的管理
 */
public class PreferencesManager {
	/**
	 * 保存settings信息的sharedpreference名字
	 */
	private static final String SETTINGS = "settings";
	/**
	 * push信息保存的sharedPreperence名字。
	 */
	private static final String PUSH = "push";
	/**
	 * 保存用户登录信息的sharedPreference名字
	 */
	private static final String PERSONAL_CENTER_SP_NAME = "personal_center";
	/**
	 * 保存渠道首页的sharedPreference名字
	 */
	private static final String CHANNEL_PAGE = "channel_page";
	/**
	 * 保存首页的sharedPreference名字
	 */
	private static final String HOME_PAGE = "home_page";
	/**
	 * Names the preferences file that holds the on-demand ad dialog's mark id, its JSON payload
	 * and its init flag, under the keys dialogMsgMarkid, dialogMsgInfo and dialogMsgInit.
	 */
	private static final String DIALOG_MSG = "dialog_msg";
	/**
	 * 保存分享信息的sharedPreference名字
	 */
	private static final String SHARE = "share";
	/**
	 * 保存广告cookies信息的sharedPreference名字
	 */
	private static final String AD_COOKIES = "ad_cookies";

	// 测试环境选择
	private static final String API = "API";
	// 播放控制数据
	private static final String BR_CONTROL = "br_Control";

	// 推荐列表放入sp中
	private static final String RECOMMEND = "recommend";
	// 下载路径
	private static final String DOWNLOAD_LOCATION = "download_location";

	/**
	 * Default download directory, returned by getDownloadLocation when no location has been saved.
	 * The external storage path is read once, when the class is initialized. This default value is
	 * a different constant from the key name DOWNLOAD_LOCATION declared above.
	 */
	public static final String DOWLOAD_LOCATION = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "Letvsdkplay/storage/download";
	/**
	 *单例对象
	 */
	private static PreferencesManager instance = new PreferencesManager(_S.context);
	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * Returns the one instance built by the static initializer. Its context is whatever _S.context
	 * held when this class was first initialized. If that was null, every accessor throws
	 * NullPointerException on its first call to getSharedPreferences.
	 */
	public static PreferencesManager getInstance() {
		return instance;
	}

	/**
	 * Private, so the static instance is the only one; the context is kept as given and never
	 * replaced.
	 */
	private PreferencesManager(Context context) {
		this.context = context;
	}

	/**
	 * Reads maxLoading from the settings file, giving 3 when it was never set; setMaxLoading
	 * stores any int without a range check.
	 */
	public int getMaxLoading() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getInt("maxLoading", 3);
	}

	public void setMaxLoading(int maxLoading) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putInt("maxLoading", maxLoading).commit();
	}


	/**
	 * isSkip() reads this key back with true as its default, so skipping stays on until false is
	 * stored.
	 */
	public void setSkip(boolean isSkip) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isSkip", isSkip).commit();
	}

	public boolean isSkip() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isSkip", true);
	}

	/**
	 * Mobile network use is allowed by default: isAllowMobileNetwork returns true until false is
	 * committed under isAllow.
	 */
	public void setAllowMobileNetwork(boolean isAllow) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isAllow", isAllow).commit();
	}

	public boolean isAllowMobileNetwork() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isAllow", true);
	}

	/**
	 * getListModel returns true when the isList key is absent.
	 */
	public void setListModel(boolean isList) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isList", isList).commit();
	}

	public boolean getListModel() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isList", true);
	}

	/**
	 * getUpdataRate returns -1 when nothing is stored, so callers can tell "never set" apart from
	 * any stored rate other than -1 itself.
	 */
	public void setUpdataRate(int updataRate) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putInt("updataRate", updataRate).commit();
	}

	public int getUpdataRate() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getInt("updataRate", -1);
	}

	/**
	 * Auto-share is off by default: getAutoShare returns false until true is stored under isAuto.
	 */
	public void setAutoShare(boolean isAuto) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isAuto", isAuto).commit();
	}

	public boolean getAutoShare() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isAuto", false);
	}
	/**
	 * Records the current VERSION_CODE under isShowNewFeatures instead of a boolean. The dismissal
	 * therefore holds only for this build, and isShowNewFeaturesDialog turns true again once
	 * VERSION_CODE rises above the stored value.
	 */
	public void notShowNewFeaturesDialog(){
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putInt("isShowNewFeatures", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 获取设置新features是否显示
	 * @return true 显示弹框, false 不显示
	 */
	public boolean isShowNewFeaturesDialog() {
		// Example: with nothing stored the read gives -1, and -1 < 50 shows the dialog for code
		// 50. After notShowNewFeaturesDialog stores 50, the test 50 < 50 is false. A build with
		// code 51 gives 50 < 51 and shows the dialog again.
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		int showVersionCode = sp.getInt("isShowNewFeatures", -1);
		return showVersionCode < LetvConstant.Global.VERSION_CODE;
	}


	/**
	 * 获取设置的新features版本号
	 * @return 版本号 
	 */
	public int getSettingVersionCode() {
		// Reads the same key as isShowNewFeaturesDialog but returns it raw: -1 if the dialog was
		// never dismissed, otherwise the VERSION_CODE of the build that dismissed it.
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		int showVersionCode = sp.getInt("isShowNewFeatures", -1);
		return showVersionCode;
	}

	
	


	/**
	 * getShortcut treats a missing shortcut key as true.
	 */
	public void setShortcut(boolean shortcut) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("shortcut", shortcut).commit();
	}

	public boolean getShortcut() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("shortcut", true);
	}

	/**
	 * firstEnter and firstPlay both default to true, so each reads as "first" until a caller
	 * stores false.
	 */
	public void setFirstEnter(boolean firstEnter) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("firstEnter", firstEnter).commit();
	}

	public boolean isFirstEnter() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("firstEnter", true);
	}

	public void setFirstPlay(boolean isFirstPlay) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("firstPlay", isFirstPlay).commit();
	}

	public boolean isFirstPlay() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("firstPlay", true);
	}
	
	/**
	 * The push file holds time and id as longs defaulting to 0, distance as an int defaulting to
	 * 600, and msgId and live as strings defaulting to empty.
	 */
	public long getPushTime() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		return sp.getLong("time", 0);
	}
	
	/**
	 * The distance is stored as given; no unit or range is applied here.
	 */
	public void savePushDistance(int distance) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit()
				.putInt("distance", distance).commit();
	}
	
	public int getPushDistance() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		return sp.getInt("distance", 600);
	}
	
	/**
	 * commit() blocks until the value is on disk, so a caller on the main thread waits for the
	 * write.
	 */
	public void savePushTime(long time) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putLong("time", time)
				.commit();
	}

	public long getPushId() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		return sp.getLong("id", 0);
	}
	
	public void savePushId(long id) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putLong("id", id)
				.commit();
	}

	/**
	 * Returns an empty string rather than null when no message id is saved, so callers can compare
	 * the result without a null check.
	 */
	public String getMsgId() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		return sp.getString("msgId", "");
	}

	public void saveMsgId(String msgid) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putString("msgId", msgid)
				.commit();
	}

	public String getPushLive() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		return sp.getString("live", "");
	}

	public void savePushLive(String live) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putString("live", live)
				.commit();
	}

	/**
	 * isNeedUpdate reads false until true is stored.
	 */
	public void setIsNeedUpdate(boolean isNeedUpdate) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isNeedUpdate", isNeedUpdate).commit();
	}

	public boolean isNeedUpdate() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isNeedUpdate", false);
	}

	/**
	 * getPlayLevel falls back to 1 when no level was saved.
	 */
	public void setPlayLevel(int level) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putInt("playLevel", level).commit();
	}

	public int getPlayLevel() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getInt("playLevel", 1);
	}

	public void setIsDownloadHd(boolean isDownloadHd) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isDownloadHd", isDownloadHd).commit();
	}

	/**
	 * Downloads default to non-HD: false when isDownloadHd is absent.
	 */
	public boolean isDownloadHd() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isDownloadHd", false);
	}

	/**
	 * Reads isRecoverNew, false by default. setRecover can only set it to true, and no method in
	 * this class writes false back.
	 */
	public boolean isRecover() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("isRecoverNew", false);
	}

	public void setRecover() {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isRecoverNew", true).commit();
	}

	/****** 用户信息存储区 ******/
	public void setUserName(String value) {
		// User fields are written to personal_center exactly as given. Each getter defaults to an
		// empty string, which is what isLogin tests with TextUtils.isEmpty.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("username", value).commit();
	}

	public String getUserName() {
		// Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file that
		// setUserName writes.
		SharedPreferences sp = context.getSharedPreferences(
				PERSONAL_CENTER_SP_NAME, 0);
		return sp.getString("username", "");
	}

	public void setLoginName(String value) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("loginname", value).commit();
	}

	public String getLoginName() {
		SharedPreferences sp = context.getSharedPreferences(
				PERSONAL_CENTER_SP_NAME, 0);
		return sp.getString("loginname", "");
	}

	public void setLoginPassword(String value) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("loginpassword", value).commit();
	}

	public String getLoginPassword() {
		SharedPreferences sp = context.getSharedPreferences(
				PERSONAL_CENTER_SP_NAME, 0);
		return sp.getString("loginpassword", "");
	}

	public void setUserId(String value) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("userId", value).commit();
	}

	public String getUserId() {
		SharedPreferences sp = context.getSharedPreferences(
				PERSONAL_CENTER_SP_NAME, 0);
		return sp.getString("userId", "");
	}

	/**
	 * getSso_tk returns an empty string both when the value was never saved and after logoutUser
	 * has cleared the file.
	 */
	public void setSso_tk(String value) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("sso_tk", value).commit();
	}

	public String getSso_tk() {
		SharedPreferences sp = context.getSharedPreferences(
				PERSONAL_CENTER_SP_NAME, 0);
		return sp.getString("sso_tk", "");
	}

	/**
	 * 是否记住密码
	 */
	public void setRemember_pwd(boolean value) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("isRemember_pwd", value).commit();
	}

	/**
	 * 读取用户是否记住密码的设置
	 */
	public boolean isRemember_pwd() {
		// The literal "personal_center" equals PERSONAL_CENTER_SP_NAME. The remember flag
		// therefore lives with the login fields and is wiped together with them by logoutUser.
		SharedPreferences sp = context.getSharedPreferences("personal_center",
				0);
		return sp.getBoolean("isRemember_pwd", false);
	}

    /**
     * Logged in means both username and userId are non-empty. Passing null to either setter
     * removes that key, so its getter falls back to an empty string and this returns false.
     */
    public boolean isLogin(){
        return !TextUtils.isEmpty(getUserName())&&!TextUtils.isEmpty(getUserId());
    }

    /**
     * clear() drops every key in personal_center, not only the login fields. The remember flag,
     * vip, cancelTime, show_collection_pop and first_in_topmyfragment also return to their
     * defaults; for example, getColletionPop becomes true again.
     */
    public void logoutUser(){
        context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

	/****** 当在不同位置操作数据方法 ******/
	/** 是否操作数据 **/
	public boolean isOperate() {
		// 是否需要更新缓存数据
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		// Defaults to false; only storing false through setIsOperate brings it back after it has
		// been set.
		return sp.getBoolean("isOperate", false);
	}

	public void setIsOperate(boolean isOperate) {
		// 保存数据变动
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("isOperate", isOperate).commit();
	}

	/****** 缓存数据存储区 ******/
	/** 保存渠道首页栏目返回的数据 **/
	public void saveChannelsData(String json) {
		// The channel_page file holds channels, specials, channelSiftMarkid and channelSift. Each
		// JSON string is stored as given, without parsing.
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit()
				.putString("channels", json).commit();
	}

	/** 保存渠道首页推荐返回的数据 **/
	public void saveSpecialsData(String json) {
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit()
				.putString("specials", json).commit();
	}

	/**
	 * 返回渠道首页栏目的缓存数据
	 */
	public String getChannelsData() {
		SharedPreferences sp = context
				.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE);
		// Returns null, not an empty string, when nothing is cached, so callers must null-check
		// before parsing.
		return sp.getString("channels", null);
	}

	/**
	 * 返回渠道首页推荐的缓存数据
	 */
	public String getSpecialsData() {
		SharedPreferences sp = context
				.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE);
		return sp.getString("specials", null);
	}

	/**
	 * 读取是否分享
	 */
	public boolean sinaIsShare() {
		// All five share toggles live in the share file and default to true, so each one is
		// enabled until its setter stores false.
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("sinaIsShare", true);
	}

	public boolean tencentIsShare() {
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("tencentIsShare", true);
	}

	public boolean qzoneIsShare() {
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("qzoneIsShare", true);
	}

	public boolean renrenIsShare() {
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("renrenIsShare", true);
	}
	
	public boolean lestarIsShare() {
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("lestarIsShare", true);
	}
	
	/**
	 * 设置是否分享
	 */
	public void setSinaIsShare(boolean value) {
		// Each share setter writes only its own key; the other toggles keep their stored values.
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
				.putBoolean("sinaIsShare", value).commit();
	}

	public void setTencentIsShare(boolean value) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
				.putBoolean("tencentIsShare", value).commit();
	}

	public void setQzoneIsShare(boolean value) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
				.putBoolean("qzoneIsShare", value).commit();
	}

	public void setRenrenIsShare(boolean value) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
				.putBoolean("renrenIsShare", value).commit();
	}
	
	public void setLestarIsShare(boolean value) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
				.putBoolean("lestarIsShare", value).commit();
	}

	// 点播首页

	public void saveHomePageMarkid(String json) {
		// Mark ids and page data are saved under separate keys in home_page. Nothing here ties a
		// mark id to its data, so the caller must save each pair together to keep them matching.
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
				.putString("homepageMarkid", json).commit();
	}

	/**
	 * 返回缓存数据的MarkID
	 */
	public String getHomePageDataMarkid() {
		SharedPreferences sp = context
				.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE);
		// null when no mark id has been saved.
		return sp.getString("homepageMarkid", null);
	}

	// 点播广告弹框

	public void saveDialogMsgMarkid(String json) {
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit()
				.putString("dialogMsgMarkid", json).commit();
	}

	/**
	 * 返回点播弹框缓存数据的MarkID
	 */
	public String getDialogMsgMarkid() {
		// Like the other cached-data getters, this returns null rather than an empty string when
		// the key is absent.
		SharedPreferences sp = context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE);
		return sp.getString("dialogMsgMarkid", null);
	}

	// 点播广告弹框信息
	public void saveDialogMsgInfo(String json) {
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit()
				.putString("dialogMsgInfo", json).commit();
	}

	/**
	 * 返回点播弹框信息
	 */
	public String getDialogMsgInfo() {
		SharedPreferences sp = context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE);
		return sp.getString("dialogMsgInfo", null);

	}

	/**
	 * The flag is stored under dialogMsgInit; getDialogMsgIsSuc returns false until true is saved.
	 */
	public void saveDialogMsgIsSuc(boolean json) {
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit()
				.putBoolean("dialogMsgInit", json).commit();
	}

	/**
	 * 返回是否已初始化
	 */
	public boolean getDialogMsgIsSuc() {
		SharedPreferences sp = context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE);
		return sp.getBoolean("dialogMsgInit", false);

	}

	/**
	 * Page JSON goes under homepage, separate from homepageMarkid, in the same home_page file.
	 */
	public void saveHomePageData(String json) {
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
				.putString("homepage", json).commit();
	}

	/**
	 * 返回首页的缓存数据
	 */
	public String getHomePageData() {
		SharedPreferences sp = context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE);
		return sp.getString("homepage", null);
	}

	// 点播推荐页

	public void saveHomePageRecommendMarkid(String json) {

		// The recommend page's mark id is stored next to its data key, homepageRecommend, in
		// home_page.
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
				.putString("homepageRecommendMarkid", json).commit();
	}

	/**
	 * 返回缓存数据的MarkID
	 */
	public String getHomePageDataRecommendMarkid() {
		SharedPreferences sp = context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE);
		return sp.getString("homepageRecommendMarkid", null);
	}

	public void saveHomePageRecommendData(String json) {
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
				.putString("homepageRecommend", json).commit();
	}


	public String getHomePageRecommendData() {
		SharedPreferences sp = context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE);
		// null when no recommend data is cached.
		return sp.getString("homepageRecommend", null);
	}

	// 点播筛选增加缓存

	public void saveChannelSiftMarkid(String json) {
		// The filter page's mark id and its data, channelSift, share the channel_page file with
		// the channel and special caches.
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit()
				.putString("channelSiftMarkid", json).commit();
	}

	/**
	 * 返回缓存数据的MarkID
	 */
	public String getChannelSiftMarkid() {
		SharedPreferences sp = context
				.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE);
		return sp.getString("channelSiftMarkid", null);
	}

	public void saveChannelSiftData(String json) {
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit()
				.putString("channelSift", json).commit();
	}

	public String getChannelSiftData() {
		SharedPreferences sp = context
				.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE);
		return sp.getString("channelSift", null);
	}
	/**
	 * The push switch is kept in the share file, not in the push or settings files, and defaults
	 * to true.
	 */
	public boolean isPush(){
		SharedPreferences sp = context.getSharedPreferences(SHARE, Context.MODE_PRIVATE);
		return sp.getBoolean("isPush", true);
	}
	public void setIsPush(boolean value){
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit()
		.putBoolean("isPush", value).commit();
	}

	/**
	 * 保存广告信息的cookeis
	 */
	public void setTransferCookies(String json) {
		// Ad cookies are stored as one string under transfer_cookies; getTransferCookies returns
		// an empty string when none are saved.
		context.getSharedPreferences(AD_COOKIES, Context.MODE_PRIVATE).edit()
				.putString("transfer_cookies", json).commit();
	}

	public String getTransferCookies() {
		SharedPreferences sp = context.getSharedPreferences(AD_COOKIES, Context.MODE_PRIVATE);
		return sp.getString("transfer_cookies", "");
	}
	
	//测试环境选择
	/** 是否需要测试 */
	public boolean isTestApi() {
		// The API file holds the test and update_to_multi flags, both false by default.
		SharedPreferences sp = context.getSharedPreferences(API, Context.MODE_PRIVATE);

		return sp.getBoolean("test", false);
	}
	/** 设置测试 */
	public void setTestApi(boolean test) {
		SharedPreferences sp = context.getSharedPreferences(API, Context.MODE_PRIVATE);
		// Same synchronous commit as the other setters, written through a local SharedPreferences
		// reference.
		sp.edit().putBoolean("test", test).commit();
	}
	
	//更新到多清晰度
	/** 检测多清晰度是否已更新 */
	public boolean hasUpdateMulti() {
		SharedPreferences sp = context.getSharedPreferences(API, Context.MODE_PRIVATE);
		
		return sp.getBoolean("update_to_multi", false);
	}
	/** 更新到多清晰度 */
	public void updateMulti() {
		// Can only set update_to_multi to true, so once this has run hasUpdateMulti stays true.
		SharedPreferences sp = context.getSharedPreferences(API, Context.MODE_PRIVATE);
		sp.edit().putBoolean("update_to_multi", true).commit();
	}
	/*预约直播，点播提醒和直播预约提醒是否赞成更新本地直播列表数据*/
	public boolean isUpdateLiveBook() {
		// isUpdateLiveBook and isLiveRemind are both kept in the push file and both default to
		// true.
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		
		return sp.getBoolean("isUpdateLiveBook", true);
	}
	public void setIsUpdateLiveBook(boolean isUpdateLiveBook) {
		// 保存数据变动
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit()
				.putBoolean("isUpdateLiveBook", isUpdateLiveBook).commit();
	}
	/*提醒中显示预约直播，点播提醒和直播预约提醒*/

	public boolean isLiveRemind() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		
		return sp.getBoolean("isLiveRemind", true);
	}
	/*直播预约提醒*/
	public void setIsLiveRemind(boolean isliveRemind) {
		// 保存数据变动
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit()
				.putBoolean("isLiveRemind", isliveRemind).commit();
	}
	
	/**
	 * The download location is stored in the push file under download_location. It defaults to the
	 * external-storage path built when the class was initialized.
	 */
	public String getDownloadLocation() {
		SharedPreferences sp = context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
		
		return sp.getString(DOWNLOAD_LOCATION, DOWLOAD_LOCATION);
	}
	
	/**
	 * Stores any string, null included, without checking that the directory exists.
	 */
	public void setDownloadLocation(String location) {
		// 保存数据变动
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit()
				.putString(DOWNLOAD_LOCATION, location).commit();
	}
	
	public void setRecommendNum(int recommendNum) {
		// 保存数据变动
		context.getSharedPreferences(RECOMMEND, Context.MODE_PRIVATE).edit()
				.putInt("num", recommendNum).commit();
	}
	
	/**
	 * The recommend count defaults to 0 and is stored without bounds.
	 */
	public int getRecommendNum() {
		SharedPreferences sp = context.getSharedPreferences(RECOMMEND, Context.MODE_PRIVATE);
		return sp.getInt("num", 0);
	}

	/**
	 * The shack flag defaults to true in the settings file.
	 */
	public boolean isShack(){
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("shack", true);
	}
	public void setIsShack(boolean isShack){
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("shack", isShack).commit();
	}

	/**
	 * Cloud play is off unless true has been stored under playcloud.
	 */
	public boolean isPlayCloud() {
		SharedPreferences sp = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
		return sp.getBoolean("playcloud", false);
	}

	public void setisPlayCloud(boolean isPlayCloud) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putBoolean("playcloud", isPlayCloud).commit();
	}

	/**
	 * 是否弹出弹窗
	 */
	public boolean isPopTencentDialog() {
		// The isPop flag sits in home_page and defaults to false; mode 0 is MODE_PRIVATE.
		SharedPreferences sp = context.getSharedPreferences(
				HOME_PAGE, 0);
		return sp.getBoolean("isPop", false);
	}
	
	public void setisPopTencentdialog(boolean isPop) { 
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
				.putBoolean("isPop", isPop).commit();
	}

	/*************************** 播放与下载画质控制 ****************************/
	/**
	 * 关闭播放画质控制
	 */
	public void closePlayBrControl(){
		// Stores VERSION_CODE rather than true, so playBrControlIsClose reports "closed" only
		// while the running build has that same code; after any code change the control counts as
		// open again.
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putInt("play_control", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 播放画质控制是否被关闭
	 */
	public boolean playBrControlIsClose(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// Example: the default is 0. After closePlayBrControl at code 50, 50 == 50 gives true; at
		// code 51, 50 == 51 gives false. Unlike the new-features check, this test uses equality,
		// so a lower code also reads as not closed.
		return sp.getInt("play_control", 0) == LetvConstant.Global.VERSION_CODE;
	}

	/**
	 * 关闭下载画质控制
	 */
	public void closeDownloadBrControl(){
		// download_control works the same way as play_control and is tracked independently of it.
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putInt("download_control", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 下载画质控制是否被关闭
	 */
	public boolean downloadBrControlIsClose(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		return sp.getInt("download_control", 0) == LetvConstant.Global.VERSION_CODE;
	}

	/**
	 * 设置下载低档画质名称
	 */
	public void setDownloadLow_zh(String downloadLow){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("low_download_zh", downloadLow).commit();
	}

	/**
	 * 获取下载低档画质名称
	 */
	public String getDownloadLow_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// The getString default covers only a missing key. The isEmpty check below also maps a
		// stored empty string to the same label, so this getter never returns null or an empty
		// string.
		String low_download_zh = sp.getString("low_download_zh", "流畅");
		if (!TextUtils.isEmpty(low_download_zh)){
			return low_download_zh;
		}
		return "流畅";
	}

	/**
	 * 设置下载中档画质名称
	 */
	public void setDownloadNormal_zh(String downloadNormal_zh){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("normal_download_zh", downloadNormal_zh).commit();
	}

	/**
	 * 获得下载中档画质名称
	 */
	public String getDownloadNormal_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// Same fallback as the low label: the same default is used whether the key is absent or
		// stored empty.
		String normal_download_zh = sp.getString("normal_download_zh", "高清");
		if (!TextUtils.isEmpty(normal_download_zh)){
			return normal_download_zh;
		}
		return "高清";
	}

	/**
	 * 设置下载高档画质名称
	 */
	public void setDownloadHigh_zh(String downloadHigh){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("high_download_zh", downloadHigh).commit();
	}

	/**
	 * 获取下载高档画质名称
	 */
	public String getDownloadHigh_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// Same absent-or-empty fallback to the default high label.
		String high_download_zh = sp.getString("high_download_zh", "超清");
		if (!TextUtils.isEmpty(high_download_zh)){
			return high_download_zh;
		}
		return "超清";
	}

	/**
	 * 设置播放低档画质名称
	 */
	public void setPlayLow_zh(String playLow){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("low_play_zh", playLow).commit();
	}

	/**
	 * 获取播放低档画质名称
	 */
	public String getPlayLow_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// The play labels use their own keys, separate from the download labels, but with the same
		// defaults and the same empty-string fallback.
		String low_play_zh = sp.getString("low_play_zh", "流畅");
		if (!TextUtils.isEmpty(low_play_zh)){
			return low_play_zh;
		}
		return "流畅";
	}

	/**
	 * 设置播放中档画质名称
	 */
	public void setPlayNormal_zh(String playNormal_zh){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("normal_play_zh", playNormal_zh).commit();
	}

	/**
	 * 获得播放中档画质名称
	 */
	public String getPlayNormal_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// The normal play label falls back to its default whether the key is absent or empty.
		String normal_play_zh = sp.getString("normal_play_zh", "高清");
		if (!TextUtils.isEmpty(normal_play_zh)){
			return normal_play_zh;
		}
		return "高清";
	}

	/**
	 * 设置播放高档画质名称
	 */
	public void setPlayHigh_zh(String playHigh){
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putString("high_play_zh", playHigh).commit();
	}

	/**
	 * 获取播放高档画质名称
	 */
	public String getPlayHigh_zh(){
		SharedPreferences sp = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE);
		// Same pattern again: the high play label falls back to its default when absent or empty.
		String high_play_zh = sp.getString("high_play_zh", "超清");
		if (!TextUtils.isEmpty(high_play_zh)){
			return high_play_zh;
		}
		return "超清";
	}

	/**
	 * 收藏成功是否显示dialog通知
	 */
	public void setColletionPop(boolean isShow){
		// show_collection_pop defaults to true and, living in personal_center, is reset by
		// logoutUser.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("show_collection_pop", isShow).commit();
	}

	public boolean getColletionPop(){
		SharedPreferences sp = context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("show_collection_pop", true);
	}

	/**
	 * first_in_topmyfragment defaults to true and is also reset by logoutUser.
	 */
	public void setFirstInTopMyFragment(boolean isFirst){
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("first_in_topmyfragment", isFirst).commit();
	}

	public boolean getFirstInTopMyFragment(){
		SharedPreferences sp = context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE);
		return sp.getBoolean("first_in_topmyfragment", true);
	}

	/**
	 * 获取当前顺序
	 */
	public int getCurBootingOrder(){
		// bootingOrder defaults to 0 in home_page; setCurBootingOrder stores any int without
		// wrapping or bounds.
		SharedPreferences sp = context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE);
		return sp.getInt("bootingOrder",0);
	}

	/**
	 * 保存当前顺序
	 */
	public void setCurBootingOrder(int bootingOrder){
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit()
		.putInt("bootingOrder", bootingOrder).commit();
	}

	/*************************** 会员 ****************************/
	/**
	 * 是否为会员
	 */
	public void setVip(boolean isVip){
		// vip defaults to false and is cleared along with the other personal_center keys on
		// logout.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, 0).edit()
				.putBoolean("vip", isVip).commit();
	}

	public boolean isVip(){
		SharedPreferences sp = context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, 0);
		return sp.getBoolean("vip", false);
	}

	/**
	 * 储存会员取消时间
	 */
	public void setVipCancelTime(long cancelTime){
		// cancelTime is stored as a raw long with no unit applied; it reads 0 when absent or after
		// logoutUser.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, 0).edit()
				.putLong("cancelTime", cancelTime).commit();
	}

	/**
	 * 获取会员取消时间
	 */
	public long getVipCancelTime(){
		SharedPreferences sp = context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, 0);
		return	sp.getLong("cancelTime", 0);
	}
}
