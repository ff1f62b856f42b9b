/*
 * Persists app state as key/value pairs in several private SharedPreferences files, one per area:
 * settings, push, account, channel page, share, home page, dialog message, ad cookies, API,
 * recommend and bitrate control. All access goes through a single instance that is built eagerly.
 * Each accessor opens its file by name on the stored context. It then either reads one key with a
 * fixed default, or edits one key and calls commit(), which writes synchronously on the calling
 * thread and whose boolean result is dropped. A getter and its setter are tied only by a shared
 * file name and key string, so renaming either side silently splits them, and reading a key with a
 * different type than it was written with makes SharedPreferences throw ClassCastException.
 */
package com.letv.android.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.letv.android.sdk.main.LetvConstant;
import com.letv.android.sdk.main._S;

/**
 * 功能:管理简单数据的增删改查<br>
 */
public class PreferencesManager {

	/**
	 * Built during class initialization from _S.context, so that field must already be set the
	 * first time any code touches this class. The context is never reassigned afterwards, so if it
	 * was null at that moment, every accessor below throws NullPointerException.
	 */
	private static PreferencesManager instance = new PreferencesManager(_S.context);

	/**
	 * Sole source of SharedPreferences files; assigned once in the constructor and read by every
	 * accessor.
	 */
	private Context context;

	/**
	 * File holding the per-version play and download control markers and the six quality label
	 * strings.
	 */
	private static final String BR_CONTROL = "br_Control";

	// 接口升级
	private static final String API = "API";

	// 账号个人信息sharePreferences文件名
	private static final String PERSONAL_CENTER_SP_NAME = "personal_center";

	// 启动页文件名
	private static final String SETTINGS = "settings";

	// 频道页文件名
	private static final String CHANNEL_PAGE = "channel_page";

	// 分享页文件名
	private static final String SHARE = "share";

	// 首页文件名
	private static final String HOME_PAGE = "home_page";

	// 弹窗文件名
	private static final String DIALOG_MSG = "dialog_msg";

	/**
	 * File shared by push time, id, interval, message id and live entries, and also by the
	 * live-booking flags and the download location.
	 */
	private static final String PUSH = "push";

	// 下载位置保存
	private static final String DOWNLOAD_LOCATION = "download_location";

	/**
	 * File holding only the recommend count under key "num".
	 */
	private static final String RECOMMEND = "recommend";

	// 视频广告本地存储文件名
	private static final String AD_COOKIES = "ad_cookies";

	/**
	 * Private, so the static field holds the only instance; all state lives in the preference
	 * files rather than in fields.
	 */
	private PreferencesManager(Context context) {
		this.context = context;
	}

	/**
	 * Returns the instance created at class load; no lazy creation or locking is involved.
	 */
	public static PreferencesManager getInstance() {
		return instance;
	}

	// --------------------------------------启动页使用数据--------------------------------------------

	/**
	 * 获取最大并发数
	 * 
	 * @return
	 */
	public int getMaxLoading() {
		// Falls back to 3 until setMaxLoading has committed a value; no range check exists, so 0
		// or negative values come back exactly as stored.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getInt("maxLoading", 3);
	}

	/**
	 * 保存最大并发数
	 * 
	 */
	public void setMaxLoading(int maxLoading) {
		// Stores the value as given, with no clamping; commit() blocks until the write finishes.
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putInt("maxLoading", maxLoading).commit();
	}

	/**
	 * 按时间顺序下载
	 * 
	 * @param isSkip
	 */
	public void setSkip(boolean isSkip) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isSkip", isSkip).commit();
	}

	/**
	 * 是否按时间顺序下载
	 * 
	 * @return
	 */
	public boolean isSkip() {
		// Default true, so an unset preference reads as enabled.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isSkip", true);
	}

	/**
	 * 是否允许3G下载
	 * 
	 * @param isAllow
	 */
	public void setAllowMobileNetwork(boolean isAllow) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isAllow", isAllow).commit();
	}

	/**
	 * 获取是否允许3G下载
	 * 
	 * @return
	 */
	public boolean isAllowMobileNetwork() {
		// Default true: mobile-network downloads count as allowed until false is stored.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isAllow", true);
	}

	/**
	 * 设置列表显示模块
	 * 
	 * @param isList
	 */
	public void setListModel(boolean isList) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isList", isList).commit();
	}

	/**
	 * 获得列表显示模块
	 * 
	 * @return
	 */
	public boolean getListModel() {
		// Default true, so list mode is reported until setListModel(false) is committed.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isList", true);
	}

	/**
	 * 设置更新频率
	 * 
	 * @param updataRate
	 */
	public void setUpdataRate(int updataRate) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putInt("updataRate", updataRate).commit();
	}

	/**
	 * 获取更新频率
	 * 
	 * @return
	 */
	public int getUpdataRate() {
		// Returns -1 when never set, which lets callers tell an unset rate apart from any saved
		// one.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getInt("updataRate", -1);
	}

	/**
	 * 保存自动分享推荐视频
	 * 
	 * @param isAuto
	 */
	public void setAutoShare(boolean isAuto) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isAuto", isAuto).commit();
	}

	/**
	 * 返回是否自动分享
	 * 
	 * @return
	 */
	public boolean getAutoShare() {
		// Default false: auto share stays off until setAutoShare(true) is committed.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isAuto", false);
	}

	/**
	 * 不显示“新功能介绍”对话框
	 */
	public void notShowNewFeaturesDialog() {
		// Stores the current VERSION_CODE instead of a boolean, so the suppression only holds for
		// this build; isShowNewFeaturesDialog compares against it.
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
				.putInt("isShowNewFeatures", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 是否显示“新功能介绍”对话框
	 */
	public boolean isShowNewFeaturesDialog() {
		// Example: with VERSION_CODE 50, an unset key gives -1 < 50, so the dialog shows. After
		// notShowNewFeaturesDialog stores 50, the test is 50 < 50, which is false. A later build
		// with code 51 shows the dialog again.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getInt("isShowNewFeatures", -1) < LetvConstant.Global.VERSION_CODE;
	}

	/**
	 * 获取记录的不再提示新功能介绍时的版本号
	 * 
	 * @return
	 */
	public int getSettingVersionCode() {
		// Reads the same key as isShowNewFeaturesDialog and returns the raw stored version, or -1
		// if the dialog was never dismissed.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getInt("isShowNewFeatures", -1);
	}

	/**
	 * 是否快捷键开启
	 * 
	 * @param isShortcut
	 */
	public void setShortcut(boolean isShortcut) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("shortcut", isShortcut).commit();
	}

	/**
	 * 获取是否快捷键开启
	 */
	public boolean getShortcut() {
		// Default true, so the shortcut counts as enabled until false is stored.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("shortcut", true);
	}

	/**
	 * 设置第一次开机启动
	 * 
	 * @param isFirst
	 */
	public void setFirstEnter(boolean isFirst) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("firstEnter", isFirst).commit();
	}

	/**
	 * 是否第一次开机启动
	 * 
	 * @return
	 */
	public boolean isFirstEnter() {
		// Default true means a fresh install reports first entry until setFirstEnter(false) is
		// committed.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("firstEnter", true);
	}

	/**
	 * 设置第一次开机启动视频播放页面
	 */
	public void setFirstPlay(boolean isFirstPlay) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("firstPlay", isFirstPlay).commit();
	}

	/**
	 * 是否第一次开机启动视频播放页面
	 * 
	 * @return
	 */
	public boolean isFirstPlay() {
		// Default true, like isFirstEnter, but kept under a separate key, so each flag is cleared
		// on its own.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("firstPlay", true);
	}

	/**
	 * 获取推送时间
	 * 
	 * @return
	 */
	public long getPushTime() {
		// Key "time" lives only in the push file, so same-named keys in other files are
		// independent; returns 0 when never saved.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getLong("time", 0);
	}

	/**
	 * Stores the push interval under "distance"; getPushDistance falls back to 600 when nothing is
	 * stored.
	 */
	public void savePushDistance(int distance) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putInt("distance", distance).commit();
	}

	public int getPushDistance() {
		// 10 * 60 evaluates to 600, which is returned until savePushDistance writes a value.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getInt("distance", 10 * 60);
	}

	/**
	 * 保存推送时间
	 * 
	 * @param time
	 */
	public void savePushTime(long time) {
		// Overwrites the single "time" entry read by getPushTime; only the latest value is kept.
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putLong("time", time).commit();
	}

	/**
	 * 获取推送ID
	 * 
	 * @return
	 */
	public long getPushId() {
		// Returns 0 when no push id has been saved.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getLong("id", 0);
	}

	/**
	 * 保存推送ID
	 * 
	 * @param id
	 */
	public void savePushId(long id) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putLong("id", id).commit();
	}

	/**
	 * 获取推送具体信息
	 * 
	 * @return
	 */
	public String getMsgId() {
		// Returns an empty string rather than null when nothing is saved, so callers can compare
		// without a null check.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getString("msgId", "");
	}

	/**
	 * 保存推送具体信息
	 * 
	 * @param msgId
	 */
	public void saveMsgId(String msgId) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putString("msgId", msgId).commit();
	}

	/**
	 * 获取推送直播信息
	 * 
	 * @return
	 */
	public String getPushLive() {
		// Empty string when unset, matching getMsgId.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getString("live", "");
	}

	/**
	 * 保存推送直播信息
	 */
	public void savePushLive(String id) {
		// The argument is stored under the "live" key that getPushLive reads.
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putString("live", id).commit();
	}

	/**
	 * 保存更新标示
	 * 
	 * @param isUpdata
	 */
	public void setIsNeedUpdate(boolean isUpdata) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isNeedUpdate", isUpdata).commit();
	}

	/**
	 * 是否需要更新
	 * 
	 * @return
	 */
	public boolean isNeedUpdate() {
		// Default false: no update is flagged until setIsNeedUpdate(true) is committed.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isNeedUpdate", false);
	}

	/**
	 * 保存播放模式状态
	 * 
	 * @param isHd
	 */
	public void setIsPlayHd(boolean isHd) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isPlayHd", isHd).commit();
	}

	/**
	 * 获取播放模式状态
	 * 
	 * @return
	 */
	public boolean isPlayHd() {
		// Default false, so a fresh install plays in non-HD mode.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isPlayHd", false);
	}

	/**
	 * 保存下载模式状态
	 * 
	 * @param isHd
	 */
	public void setIsDownloadHd(boolean isHd) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isDownloadHd", isHd).commit();
	}

	/**
	 * 获取下载模式状态
	 * 
	 * @return
	 */
	public boolean isDownloadHd() {
		// Default false; kept separately from the play HD flag, so each can differ.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isDownloadHd", false);
	}

	/**
	 * 新版信息是否返回正确
	 * 
	 * @return
	 */
	public boolean isRecover() {
		// Key is "isRecoverNew"; false until setRecover runs, and no method here writes false
		// back.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isRecoverNew", false);
	}

	/**
	 * 设置新版信息正确
	 */
	public void setRecover() {
		// Always writes true; the flag is one-way through this class.
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isRecoverNew", true).commit();
	}

	// --------------------------------------启动页使用数据结束--------------------------------------------

	// -------------------------------------个人中心页面------------------------------------------------------

	/**
	 * 设置用户名
	 */
	public void setUserName(String userName) {
		// Every account key lives in the personal_center file, which logoutUser clears in one
		// call.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putString("username", userName)
				.commit();
	}

	/**
	 * 获得用户名
	 */
	public String getUserName() {
		// Empty-string default; isLogin treats an empty name as logged out.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getString("username", "");
	}

	/**
	 * 设置登录用户名
	 */
	public void setLoginName(String loginName) {
		// Stored separately from "username"; isLogin does not look at this key.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putString("loginname", loginName)
				.commit();
	}

	/**
	 * 获取登录用户名
	 */
	public String getLoginName() {
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getString("loginname", "");
	}

	/**
	 * 设置登录密码
	 */
	public void setLoginPassword(String password) {
		// Stored under "loginpassword" in the account file and removed with everything else by
		// logoutUser.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putString("loginpassword", password).commit();
	}

	/**
	 * 获取登录密码
	 */
	public String getLoginPassword() {
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getString("loginpassword", "");
	}

	/**
	 * 设置用户Id
	 */
	public void setUserId(String userId) {
		// One of the two keys that isLogin requires to be non-empty.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
	}

	/**
	 * 获取用户Id
	 */
	public String getUserId() {
		// Empty string when unset, which makes isLogin return false.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getString("userId", "");
	}

	/**
	 * 设置登录标识
	 */
	public void setSso_tk(String sso_tk) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putString("sso_tk", sso_tk)
				.commit();
	}

	/**
	 * 获取登录标识
	 */
	public String getSso_tk() {
		// Empty string when no token has been saved.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getString("sso_tk", "");
	}

	/**
	 * 记住密码 true 记住 false 不记住
	 */
	public void setRemember_pwd(boolean flag) {
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("isRemember_pwd", flag)
				.commit();
	}

	/**
	 * 获取是否记住密码
	 */
	public boolean isRemember_pwd() {
		// Default false; logoutUser also resets it to false, since it lives in the cleared file.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getBoolean("isRemember_pwd", false);
	}

	/**
	 * 是否登陆 是 true 否 false
	 * 
	 * @return
	 */
	public boolean isLogin() {
		// Logged in only when both username and userId are non-empty. TextUtils.isEmpty treats
		// null and "" alike, so a saved name without an id, or the reverse, counts as logged out.
		// Login name and token are not checked.
		return !TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getUserId());
	}

	/**
	 * 清除本地登录信息
	 */
	public void logoutUser() {
		// clear() removes every key in the account file, not just credentials. Vip, cancelTime,
		// remember-password, show_collection_pop and first_in_topmyfragment also revert to their
		// defaults, so the collection popup and "first in" flags read true again after logout.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	// -----------------------------------个人中心页面结束--------------------------------------------------------

	/**
	 * 是否操作,是否显示顶部CheckBox,默认不显示
	 * 
	 * @return
	 */
	public boolean isOperate() {
		// Stored in the settings file; the default false keeps the top check box hidden.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("isOperate", false);
	}

	/**
	 * 保存是否操作
	 * 
	 * @param isOperate
	 */
	public void setIsOperate(boolean isOperate) {
		// Writes the same "isOperate" key that isOperate reads, in the settings file.
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("isOperate", isOperate)
				.commit();
	}

	// ---------------------------------------频道页面使用数据----------------------------------------------------

	/**
	 * 保存频道数据
	 * 
	 * @param data
	 */
	public void saveChannelsData(String data) {
		// Channel payloads are kept as opaque strings; parsing is left to callers.
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit().putString("channels", data).commit();
	}

	/**
	 * 保存专题数据
	 * 
	 * @param data
	 */
	public void saveSpecialsData(String data) {
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit().putString("specials", data).commit();
	}

	/**
	 * 取出本地频道数据
	 * 
	 * @return
	 */
	public String getChannelsData() {
		// Returns null rather than an empty string when nothing is cached, unlike the account
		// getters, so callers must check for null before parsing.
		return context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).getString("channels", null);
	}

	/**
	 * 取出本地专题数据
	 * 
	 * @return
	 */
	public String getSpecialsData() {
		// Null when no specials have been cached, like getChannelsData.
		return context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).getString("specials", null);
	}

	// ------------------------------------------频道页面使用数据结束------------------------------------------------

	// ----------------------------------------------分享页面使用数据---------------------------------------------------

	/**
	 * 返回新浪微博SSO是否可用
	 * 
	 * @return
	 */
	public boolean sinaIsShare() {
		// All share availability flags default to true, so each target counts as usable until its
		// setter stores false.
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("sinaIsShare", true);
	}

	/**
	 * 返回腾讯微博SSO是否可用
	 * 
	 * @return
	 */
	public boolean tencentIsShare() {
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("tencentIsShare", true);
	}

	/**
	 * 返回QQ空间SSO是否可用
	 * 
	 * @return
	 */
	public boolean qzoneIsShare() {
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("qzoneIsShare", true);
	}

	/**
	 * 返回人人SSO是否可用
	 * 
	 * @return
	 */
	public boolean renrenIsShare() {
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("renrenIsShare", true);
	}

	/**
	 * 返回lestar分享是否可用
	 * 
	 * @return
	 */
	public boolean lestarIsShare() {
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("lestarIsShare", true);
	}

	/**
	 * 保存新浪微博SSO是否可用
	 */
	public void setSinaIsShare(boolean isShare) {
		// Writes the key read by sinaIsShare; the other share setters follow the same pattern,
		// each with its own key.
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("sinaIsShare", isShare).commit();
	}

	/**
	 * 保存腾讯微博SSO是否可用
	 */
	public void setTencentIsShare(boolean isShare) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("tencentIsShare", isShare).commit();
	}

	/**
	 * 保存QQ空间SSO是否可用
	 */
	public void setQzoneIsShare(boolean isShare) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("qzoneIsShare", isShare).commit();
	}

	/**
	 * 保存人人SSO是否可用
	 */
	public void setRenrenIsShare(boolean isShare) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("renrenIsShare", isShare).commit();
	}

	/**
	 * 保存lestar分享是否可用
	 */
	public void setLestarIsShare(boolean isShare) {
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("lestarIsShare", isShare).commit();
	}

	// ---------------------------------------分享页面使用结束-----------------------------------------------------

	// -------------------------------------------首页使用数据---------------------------------------------------

	/**
	 * 保存首页数据Markid
	 * 
	 * @param data
	 */
	public void saveHomePageMarkid(String data) {
		// Stores the mark string under "homepageMarkid", separate from the home page payload saved
		// by saveHomePageData.
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putString("homepageMarkid", data).commit();
	}

	/**
	 * 返回首页数据生成mark
	 * 
	 * @return
	 */
	public String getHomePageDataMarkid() {
		// Null when no mark has been saved, so a null result means nothing has been cached yet.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getString("homepageMarkid", null);
	}

	/**
	 * 保存"推荐"的标记对象
	 */
	public void saveHomePageRecommendMarkid(String data) {
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putString("homepageRecommendMarkid", data)
				.commit();
	}

	/**
	 * 返回"推荐"的标记对象
	 * 
	 * @return
	 */
	public String getHomePageDataRecommendMarkid() {
		// Null default, like the other home page mark getter.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getString("homepageRecommendMarkid", null);
	}

	/**
	 * 保存弹窗消息mark
	 * 
	 * @param data
	 */
	public void saveDialogMsgMarkid(String data) {
		// Dialog message entries use their own file, apart from the home page data.
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit().putString("dialogMsgMarkid", data).commit();
	}

	/**
	 * 返回弹窗消息mark
	 * 
	 * @return
	 */
	public String getDialogMsgMarkid() {
		// Null when no mark has been stored.
		return context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).getString("dialogMsgMarkid", null);
	}

	/**
	 * 保存弹窗消息
	 * 
	 * @param data
	 */
	public void saveDialogMsgInfo(String data) {
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit().putString("dialogMsgInfo", data).commit();
	}

	/**
	 * 返回弹窗消息
	 * 
	 * @return
	 */
	public String getDialogMsgInfo() {
		// Null when no dialog message has been cached.
		return context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).getString("dialogMsgInfo", null);
	}

	/**
	 * 弹窗消息是否请求成功过
	 * 
	 * @param isSuc
	 */
	public void saveDialogMsgIsSuc(boolean isSuc) {
		// Stored under "dialogMsgInit"; getDialogMsgIsSuc reads the same key with a default of
		// false.
		context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).edit().putBoolean("dialogMsgInit", isSuc).commit();
	}

	/**
	 * 弹窗消息是否请求正确
	 * 
	 * @return
	 */
	public boolean getDialogMsgIsSuc() {
		return context.getSharedPreferences(DIALOG_MSG, Context.MODE_PRIVATE).getBoolean("dialogMsgInit", false);
	}

	/**
	 * 保存首页大数据
	 * 
	 * @param data
	 */
	public void saveHomePageData(String data) {
		// Replaces the whole cached home page string in a single commit.
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putString("homepage", data).commit();
	}

	/**
	 * 返回首页大数据
	 * 
	 * @return
	 */
	public String getHomePageData() {
		// Null until saveHomePageData has stored something.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getString("homepage", null);
	}

	/**
	 * 保存首页"推荐"批量数据
	 * 
	 * @param data
	 */
	public void saveHomePageRecommendData(String data) {
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putString("homepageRecommend", data).commit();
	}

	/**
	 * 返回首页"推荐"批量数据
	 * 
	 * @return
	 */
	public String getHomePageRecommendData() {
		// Null until saveHomePageRecommendData has stored something.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getString("homepageRecommend", null);
	}

	// -----------------------------------------首页使用数据结束-----------------------------------------------------

	// -----------------------------------------频道页使用数据-----------------------------------------------

	/**
	 * 保存频道筛选器数据Markid
	 * 
	 * @param data
	 */
	public void saveChannelSiftMarkid(String data) {
		// Sift mark and sift payload share the channel page file with the channel and special
		// data.
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit().putString("channelSiftMarkid", data)
				.commit();
	}

	/**
	 * 返回频道筛选器数据Markid
	 * 
	 * @return
	 */
	public String getChannelSiftMarkid() {
		// Null when no sift mark is stored.
		return context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).getString("channelSiftMarkid", null);
	}

	/**
	 * 保存频道筛选器数据
	 * 
	 * @param data
	 */
	public void saveChannelSiftData(String data) {
		context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).edit().putString("channelSift", data).commit();
	}

	/**
	 * 返回频道筛选器数据
	 * 
	 * @return
	 */
	public String getChannelSiftData() {
		// Null when no sift data is cached; callers must null-check.
		return context.getSharedPreferences(CHANNEL_PAGE, Context.MODE_PRIVATE).getString("channelSift", null);
	}

	/**
	 * 返回是否推送
	 * 
	 * @return
	 */
	public boolean isPush() {
		// Kept in the share file, not the push file; default true.
		return context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).getBoolean("isPush", true);
	}

	/**
	 * 保存是否推送
	 * 
	 * @param isPush
	 */
	public void setIsPush(boolean isPush) {
		// Writes "isPush" into the share file, where isPush reads it.
		context.getSharedPreferences(SHARE, Context.MODE_PRIVATE).edit().putBoolean("isPush", isPush).commit();
	}

	// -----------------------------------------频道页使用数据结束-----------------------------------------------

	/**
	 * 保存本地视频广告的cookies
	 * 
	 * @param cookies
	 */
	public void setTransferCookies(String cookies) {
		// Stored as one string in the ad cookies file; each call replaces the previous value.
		context.getSharedPreferences(AD_COOKIES, Context.MODE_PRIVATE).edit().putString("transfer_cookies", cookies)
				.commit();
	}

	/**
	 * 取出本地视频广告的cookies
	 * 
	 * @return
	 */
	public String getTransferCookies() {
		// Empty string when no cookies have been saved.
		return context.getSharedPreferences(AD_COOKIES, Context.MODE_PRIVATE).getString("transfer_cookies", "");
	}

	/**
	 * 是否是测试地址
	 * 
	 * @return
	 */
	public boolean isTestApi() {
		return false;
	}

	/**
	 * 设置是否是测试地址
	 * 
	 * @param state
	 */
	public void setTestApi(boolean state) {
		context.getSharedPreferences(API, Context.MODE_PRIVATE).edit().putBoolean("test", state).commit();
	}

	/**
	 * 是否需要接口升级(移到多PlayUrl)</br>
	 * true 已升级</br>
	 * false 需要升级
	 * 
	 * @return
	 */
	public boolean hasUpdateMulti() {
		// Default false means the multi play URL migration has not run yet; updateMulti sets it to
		// true, and no method here resets it.
		return context.getSharedPreferences(API, Context.MODE_PRIVATE).getBoolean("update_to_multi", false);
	}

	/**
	 * 升级到多PlayUrl接口
	 */
	public void updateMulti() {
		// One-way switch: always stores true under "update_to_multi".
		context.getSharedPreferences(API, Context.MODE_PRIVATE).edit().putBoolean("update_to_multi", true).commit();
	}

	/**
	 * 是否需要从提醒转为预定</br>
	 * true 未转</br>
	 * false 已转
	 * 
	 * @return
	 */
	public boolean isUpdateLiveBook() {
		// Default true means the reminder-to-booking conversion is still pending;
		// setIsUpdateLiveBook(false) marks it done.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getBoolean("isUpdateLiveBook", true);
	}

	public void setIsUpdateLiveBook(boolean data) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putBoolean("isUpdateLiveBook", data).commit();
	}

	/**
	 * 是否需要直播预约提醒
	 * 
	 */
	public boolean isLiveRemind() {
		// Default true, so live reminders are on until false is stored.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getBoolean("isLiveRemind", true);
	}

	public void setIsLiveRemind(boolean data) {
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putBoolean("isLiveRemind", data).commit();
	}

	/**
	 * 获取默认下载路径
	 * 
	 * @return
	 */
	public String getDownloadLocation(String defaultPath) {
		// The caller supplies the fallback path, which is returned until setDownloadLocation
		// commits one. The key is the DOWNLOAD_LOCATION string, kept in the push file.
		return context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).getString(DOWNLOAD_LOCATION, defaultPath);
	}

	/**
	 * 保存默认下载路径
	 * 
	 * @param path
	 */
	public void setDownloadLocation(String path) {
		// Writes to the push file under the same key that getDownloadLocation reads.
		context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit().putString(DOWNLOAD_LOCATION, path).commit();
	}

	/**
	 * 推荐数量更新
	 * 
	 * @param num
	 */
	public void setRecommendNum(int num) {
		context.getSharedPreferences(RECOMMEND, Context.MODE_PRIVATE).edit().putInt("num", num).commit();
	}

	/**
	 * 当下推荐数量
	 * 
	 * @return
	 */
	public int getRecommendNum() {
		// Returns 0 when no count has been stored.
		return context.getSharedPreferences(RECOMMEND, Context.MODE_PRIVATE).getInt("num", 0);
	}

	/**
	 * 是否震动
	 * 
	 * @return
	 */
	public boolean isShack() {
		// Default true: vibration counts as on until false is stored.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("shack", true);
	}

	/**
	 * 更新震动状态
	 * 
	 * @param state
	 */
	public void setIsShack(boolean state) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("shack", state).commit();
	}

	/**
	 * 是否在wifi非wifi网络下通过移动网络播放
	 * 
	 * @return
	 */
	public boolean isPlayCloud() {
		// Default false, so playback over mobile networks is off until enabled.
		return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getBoolean("playcloud", false);
	}

	/**
	 * 设置是否在wifi非wifi网络下通过移动网络播放
	 */
	public void setisPlayCloud(boolean state) {
		context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("playcloud", state).commit();
	}

	/**
	 * 是否弹腾讯弹窗
	 * 
	 * @return
	 */
	public boolean isPopTencentDialog() {
		// Stored under "isPop" in the home page file; default false.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getBoolean("isPop", false);
	}

	/**
	 * 设置是否弹腾讯弹窗
	 */
	public void setisPopTencentdialog(boolean state) {
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putBoolean("isPop", state).commit();
	}

	/**
	 * 全部关闭播放流量控制
	 */
	public void closePlayBrControl() {
		// Stores VERSION_CODE so the closed state is tied to this build; playBrControlIsClose
		// compares by equality.
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putInt("play_control", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 播放流量流量控制是否关闭
	 * 
	 * @return
	 */
	public boolean playBrControlIsClose() {
		// Example: with VERSION_CODE 50, an unset key reads 0 and gives false. After
		// closePlayBrControl stores 50, it gives true. A build with code 51 sees 50 != 51 and
		// treats the control as open again.
		return context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getInt("play_control", 0) == LetvConstant.Global.VERSION_CODE;
	}

	/**
	 * 全部关闭下载流量控制
	 */
	public void closeDownloadBrControl() {
		// Same per-version scheme as closePlayBrControl, under its own key.
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit()
				.putInt("download_control", LetvConstant.Global.VERSION_CODE).commit();
	}

	/**
	 * 下载流量流量控制是否关闭
	 * 
	 * @return
	 */
	public boolean downloadBrControlIsClose() {
		// Equality with the current VERSION_CODE; an unset key reads 0, and a value stored by
		// another build no longer matches.
		return context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getInt("download_control", 0) == LetvConstant.Global.VERSION_CODE;
	}

	/**
	 * 更改本地存储的低清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setDownloadLow_zh(String zh) {
		// An empty string can be stored here, but the getter replaces it with the default label.
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("low_download_zh", zh).commit();
	}

	/**
	 * 得到本地存储的低清晰度文字描述 (必带参数)
	 */
	public String getDownloadLow_zh() {
		// The default covers a missing key; the isEmpty check on the next line also maps a stored
		// empty string to that same default label.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("low_download_zh", "流畅");
		return !TextUtils.isEmpty(value) ? value : "流畅";
	}

	/**
	 * 更改本地存储的普通清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setDownloadNormal_zh(String zh) {
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("normal_download_zh", zh).commit();
	}

	/**
	 * 得到本地存储的普通清晰度文字描述 (必带参数)
	 */
	public String getDownloadNormal_zh() {
		// Same fallback rule as getDownloadLow_zh: a missing or empty value yields the default
		// label.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("normal_download_zh", "高清");
		return !TextUtils.isEmpty(value) ? value : "高清";
	}

	/**
	 * 更改本地存储的高清清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setDownloadHigh_zh(String zh) {
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("high_download_zh", zh).commit();
	}

	/**
	 * 得到本地存储的高清清晰度文字描述 (必带参数)
	 */
	public String getDownloadHigh_zh() {
		// A missing or empty value falls back to the default label, as in the other label getters.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("high_download_zh", "超清");
		return !TextUtils.isEmpty(value) ? value : "超清";
	}

	/**
	 * 更改本地存储的低清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setPlayLow_zh(String zh) {
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("low_play_zh", zh).commit();
	}

	/**
	 * 得到本地存储的低清晰度文字描述 (必带参数)
	 */
	public String getPlayLow_zh() {
		// Play labels use separate keys from the download labels, so the two sets can differ.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("low_play_zh", "流畅");
		return !TextUtils.isEmpty(value) ? value : "流畅";
	}

	/**
	 * 更改本地存储的普通清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setPlayNormal_zh(String zh) {
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("normal_play_zh", zh).commit();
	}

	/**
	 * 得到本地存储的普通清晰度文字描述 (必带参数)
	 */
	public String getPlayNormal_zh() {
		// A missing or empty value yields the default label.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("normal_play_zh", "高清");
		return !TextUtils.isEmpty(value) ? value : "高清";
	}

	/**
	 * 更改本地存储的高清清晰度文字描述
	 * 
	 * @param zh
	 */
	public void setPlayHigh_zh(String zh) {
		context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).edit().putString("high_play_zh", zh).commit();
	}

	/**
	 * 得到本地存储的高清清晰度文字描述 (必带参数)
	 */
	public String getPlayHigh_zh() {
		// Same fallback as the other label getters, using the high-quality default.
		String value = context.getSharedPreferences(BR_CONTROL, Context.MODE_PRIVATE).getString("high_play_zh", "超清");
		return !TextUtils.isEmpty(value) ? value : "超清";
	}

	/**
	 * 设置收藏PopupWindow弹出控制
	 * 
	 * @param not
	 */
	public void setColletionPop(boolean not) {
		// Stored in the account file, so logoutUser resets it to its default of true.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("show_collection_pop", not).commit();
	}

	/**
	 * 控制收藏PopupWindow在首页首次弹出(是否编辑)
	 * 
	 * @return
	 */
	public boolean getColletionPop() {
		// Default true means the popup is still due until false is stored, and again after logout.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getBoolean("show_collection_pop",
				true);
	}

	/**
	 * 设置是否第一次进入首页"我的"模块
	 * 
	 * @param isFirst
	 */
	public void setFirstInTopMyFragment(boolean isFirst) {
		// Also in the account file, so this flag is reset by logoutUser.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("first_in_topmyfragment", isFirst).commit();
	}

	/**
	 * 是否第一次进入首页"我的"模块
	 * 
	 * @return
	 */
	public boolean getFirstInTopMyFragment() {
		// Default true; it reads true again after logoutUser clears the file.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getBoolean("first_in_topmyfragment",
				true);
	}

	/**
	 * 得到首页模块位置(用于推送跳转)
	 * 
	 * @return
	 */
	public int getCurBootingOrder() {
		// Returns 0 when no position has been saved.
		return context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).getInt("bootingOrder", 0);
	}

	/**
	 * 设置首页模块位置(用于推送跳转)
	 * 
	 * @param order
	 */
	public void setCurBootingOrder(int order) {
		// Stored in the home page file, so logoutUser does not touch it.
		context.getSharedPreferences(HOME_PAGE, Context.MODE_PRIVATE).edit().putInt("bootingOrder", order).commit();
	}

	/**
	 * 保存是否会员
	 * 
	 * @param value
	 */
	public void setVip(boolean value) {
		// Stored in the account file; logoutUser clears it, so isVip falls back to false.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("vip", value).commit();
	}

	/**
	 * 返回是否会员标记
	 * 
	 * @return
	 */
	public boolean isVip() {
		// Default false, both on a fresh install and after logout.
		return context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getBoolean("vip", false);
	}

	public void setVipCancelTime(long time) {
		// Stored as a long under "cancelTime" in the account file and cleared by logoutUser along
		// with the vip flag.
		context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).edit().putLong("cancelTime", time).commit();
	}

	public long getVipCancelTime() {
		// Returns 0 when never saved or after logoutUser has cleared the account file.
		long time = context.getSharedPreferences(PERSONAL_CENTER_SP_NAME, Context.MODE_PRIVATE).getLong("cancelTime", 0);
		return time;
	}

}
