/*
 * Acts as the process-wide Application object. On start it sets up the map SDK, image loading,
 * push, a shared Apache HttpClient, the location client and the chat SDK, then rebuilds the saved
 * login from the "user_pre" preferences into a UserInfo. Category data for eight app sections is
 * read from a cached JSON file, falling back to a bundled asset that is then copied into the
 * cache, and each load starts a ContentSyncTask with the file's "time" value. Parsed categories
 * live in fields exposed by getters, while a static map holds loose values such as cache paths and
 * the latest location fix. Other screens reach the object through getInstance, register activities
 * for exitApp and finishActivity, and call logout or notifyCityChange, which post tag sets to
 * messageHandler.
 */
package com.solteto.wozaijinan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.solteto.wozaijinan.api.ContentSyncTask;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.AssetReader;
import com.solteto.wozaijinan.util.ImLoginManager;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most fields are filled in onCreate. The getters return the live collections and arrays, not
 * copies, so a caller that mutates them changes what every other screen sees.
 */
public class BaseApplication extends Application {
    public static boolean debug = false;
    private static final String TAG = "BaseApplication";
    /**
     * Assigned in onCreate only after the map, image loader and push setup have run. Anything
     * called later in onCreate, such as initStoragePaths, can therefore rely on getInstance
     * returning this object.
     */
    private static BaseApplication instance;
    /**
     * Static, so every BaseApplication object reads and writes the same map. It is created in
     * onCreate and wrapped with Collections.synchronizedMap only after loadConfig. Keys written in
     * this class are "locData", "parentPath", "imageCatch" and "dbPath".
     */
    private static Map<String, Object> dataMap;
    /**
     * Set to the application itself at the start of onCreate, then passed to the image loader and
     * location client setup.
     */
    private Context appContext; // 应用上下文环境
    private List<NavItem> menuItems;// 获得app的menu的所有标题
    private Map<String, String> settings;
    private List<AreaItem> itemList;
    private ImLoginManager appHelper;
    /**
     * activities:存储所有 {@link Activity}
     * isActive:是否激活APP
     *
     */

    public List<Activity> activities = new LinkedList<>();
    public boolean isActive = true;

    /**
     * 登陆变量 preferences;
     */
    private SharedPreferences preferences;
    /**
     * Integer-keyed boolean flags that this class only stores. onCreate swaps in a synchronized
     * wrapper, but setCheckedStates stores whatever map the caller passes.
     */
    private Map<Integer, Boolean> checkedStates;
    private List<Map<String, Object>> mapList;

    /**
     * Created empty in onCreate. The getter hands out this same builder, so text appended through
     * it persists across screens until setSpannableText replaces it.
     */
    public SpannableStringBuilder spannableText;

    /********************** 位置服务 *********************/
    public LocationClient locationClient;
    /**
     * Kept as a field so the listener registered with locationClient stays referenced;
     * initLocation sets it to a LocationReceiver.
     */
    public BDLocationListener locationListener;
    /**
     * Used as the message what for every tag-set message sent to messageHandler by
     * notifyCityChange, logout and clearLoginState.
     */
    private static final int MSG_REFRESH = 1002;

    final cn.jpush.android.api.TagAliasCallback pushTagCallback = new JPushTagAliasCallback(this);
    /**
     * Receives MSG_REFRESH messages whose obj is a Set<String> of tags. logout and clearLoginState
     * send an empty set, and notifyCityChange sends the city tags.
     */
    final Handler messageHandler = new TagHandler(this);

    /**
     * Turns each location fix into the "locData" entry of dataMap, using the same shape that
     * initStoragePaths seeds: a list holding one map with "lati" and "longi" doubles.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                double lati = location.getLatitude();
                double longi = location.getLongitude();
                // Double.MIN_VALUE in either coordinate makes both stored values 0.0, the same as
                // the startup default. For example, a fix of (36.65, Double.MIN_VALUE) is stored
                // as (0.0, 0.0).
                if (lati == Double.MIN_VALUE || longi == Double.MIN_VALUE) {
                    lati = 0.0;
                    longi = 0.0;
                }
                // A fresh list is built for each fix instead of editing the previous one, so a
                // reader still holding the old list keeps the old pair unchanged.
                List<Map<String, Object>> locData = new ArrayList<Map<String, Object>>();
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("lati", lati);
                data.put("longi", longi);
                locData.add(data);
                BaseApplication.this.putCachedValue("locData", locData);
            }
        }

        public void handleLocation(BDLocation loc) {
        }

    }

    /******************** HTTP *******************/
    private HttpClient httpClient;

    /**
     * Whatever Handler a screen registers through setHandler; nothing in this class posts to it.
     */
    private Handler handler = null;

    /**
     * 单例，新建APP变量，app全局变量/上下文环境
     *
     * @return
     */
    public static BaseApplication getInstance() {
        // Callers get the object that onCreate stored with instance = this.
        if (instance == null)
            instance = new BaseApplication();
        return instance;
    }

    /**
     * Order matters here. dataMap and every category collection are created before loadConfig and
     * the loaders, because the loaders call clear() on them and initStoragePaths stores paths in
     * dataMap before reading them back. initStoragePaths runs before initLocation, so its (0.0,
     * 0.0) default cannot overwrite a real fix that arrives later.
     */
    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // 初始化百度地图
        initBaiduMap(this);
        // 初始化图片加载组件
        initImageLoader(appContext);
        cn.jpush.android.api.JPushInterface.setDebugMode(false);
        // 初始化极光
        cn.jpush.android.api.JPushInterface.init(this);
        instance = this;

        // The same "user_pre" file is read again by initChat for the hx_* switches and is written
        // by logout and clearLoginState.
        preferences = this.getSharedPreferences("user_pre", MODE_PRIVATE);
        // 创建一个http Client链接
        httpClient = createHttpClient();
        // A plain HashMap while startup begins; the synchronized wrapper created further down
        // replaces this reference.
        dataMap = new HashMap<String, Object>();
        checkedStates = new HashMap<Integer, Boolean>();
        mapList = new ArrayList<Map<String, Object>>();
        // Each list holds one map per top-level category. The matching Integer-keyed map holds
        // that category's children, keyed by the parent's position in the list.
        goodsCategories = new ArrayList<HashMap<String, Object>>();
        goodsSubCategories = new HashMap<Integer, Object>();
        secondCategories = new ArrayList<HashMap<String, Object>>();
        secondSubCategories = new HashMap<Integer, Object>();
        areaCategories = new ArrayList<HashMap<String, Object>>();
        areaSubCategories = new HashMap<Integer, Object>();
        skillCategories = new ArrayList<HashMap<String, Object>>();
        skillSubCategories = new HashMap<Integer, Object>();
        // Created empty; nothing in this class fills settings or itemList. They change only
        // through their setters or by mutating what the getters return.
        settings = new HashMap<String, String>();
        itemList = new ArrayList<AreaItem>();
        spannableText = new SpannableStringBuilder();

        /**
         * 如果有本地配置文件，那么就读取本地配置文件的内容，如果没有，则使用默认的
         */
        loadConfig();

        // The wrappers are taken after loadConfig but before the loaders. From here on, the
        // loaders' clear and add calls go through the synchronized views over the same backing
        // collections.
        checkedStates = Collections.synchronizedMap(checkedStates);
        dataMap = Collections.synchronizedMap(dataMap);
        mapList = Collections.synchronizedList(mapList);

        goodsCategories = Collections.synchronizedList(goodsCategories);
        goodsSubCategories = Collections.synchronizedMap(goodsSubCategories);

        secondCategories = Collections.synchronizedList(secondCategories);
        secondSubCategories = Collections.synchronizedMap(secondSubCategories);

        skillCategories = Collections.synchronizedList(skillCategories);
        skillSubCategories = Collections.synchronizedMap(skillSubCategories);

        // Created just before initMenuItems, which appends the fixed entries; the category loaders
        // do not touch this list.
        menuItems = new ArrayList<NavItem>();
        // Each loader reads its JSON, starts one ContentSyncTask and fills its own fields. Every
        // loader catches its own exceptions, so one failing loader does not stop the ones after
        // it.
        loadGoodsCategories();
        loadSecondCategories();
        loadSkillCategories();
        loadDownstairCategories();
        loadServiceCategories();
        loadAreaCategories();
        loadCouponCategories();
        loadFactoryCategories();

        initMenuItems();
        initStoragePaths();
        // 初始化地位服务
        initLocation(appContext);

        // Without a saved login, userInfo stays null, and getUserInfo returns null until some
        // caller uses setUserInfo.
        if (!this.preferences.getBoolean("isLogin", false)) {
            // 如果没有本地的登录用户

        } else {
            // Every field comes from "user_pre". String fields missing from the file become null,
            // except balance and originalvip, which default to "0", and img, which defaults to an
            // empty string.
            userInfo = new UserInfo();
            userInfo.setLogin(true);//登录状态
            String userid = this.preferences.getString("userid", null);
            userInfo.setUserId(userid);
            String username = this.preferences.getString("username", null);
            userInfo.setUserName(username);
            String account = this.preferences.getString("account", null);
            userInfo.setAccount(account);

            String signUpTime = this.preferences.getString("signUpTime", null);
            userInfo.setSignUpTime(signUpTime);

            // Converts a level saved as a String into an int. If "level" holds "3", getString
            // succeeds, the key is removed and 3 is written back with putInt. If it already holds
            // an int, getString throws ClassCastException, the catch swallows it and nothing
            // changes. A non-numeric string is removed before parseInt throws, so the read below
            // falls back to 1.
            try {
                String level = this.preferences.getString("level", null);
                if (level != null) {
                    this.preferences.edit().remove("level").commit();
                    this.preferences.edit().putInt("level", Integer.parseInt(level)).commit();
                }
            } catch (Exception e) {
            }

            // Defaults to 1 when the key is absent.
            int level = this.preferences.getInt("level", 1);
            userInfo.setLevel(level);

            String balance = this.preferences.getString("balance", "0");
            userInfo.setBalance(balance);

            String originalVip = this.preferences.getString("originalvip", "0");
            userInfo.setOriginalVip(originalVip);
            String shopid = this.preferences.getString("shopid", null);
            userInfo.setShopId(shopid);
            String token = this.preferences.getString("token", null);
            userInfo.setToken(token);
            String loginpass = this.preferences.getString("loginpass", null);
            userInfo.setLoginPass(loginpass);
            String img = this.preferences.getString("img", "");
            userInfo.setImg(img);
        }

        // Runs in every process, including those where initChat returns early, and before the SDK
        // init inside initChat.
        EMChat.getInstance().setAutoLogin(false);
        // 初始化环信聊天
        this.initChat();
        this.initChatHelper();

        // Created eagerly here. getAppHelper also creates one lazily if the field is still null,
        // which covers any call made before this line runs.
        appHelper = new ImLoginManager(this);
    }

    private void initChatHelper() {
        com.solteto.wozaijinan.hxchat.helper.ChatHelper.init(this);
    }

    public ImLoginManager getAppHelper() {
        if (appHelper == null) {
            appHelper = new ImLoginManager(this);
        }
        return appHelper;
    }

    private void initChat() {

        // The SDK is only initialised when the process name equals the literal
        // "com.solteto.wozaijinan". If the application id changes, this literal must change with
        // it, or chat never initialises in any process.
        String processAppName = getProcessName(android.os.Process.myPid());
        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process
        // name就立即返回

        if (processAppName != null
                && processAppName.equalsIgnoreCase("com.solteto.wozaijinan")) {

            // 1.初始化
            EMChat.getInstance().init(instance);

            // 2.通知内容配置
            EMChatOptions options = EMChatManager.getInstance().getChatOptions();

            // 通知内容配置，自定义提示内容
            options.setNotifyText(new MessageNotifyListener(this));

            // All chat switches default to true, and hx_notification gates the others. With it
            // false, sound, vibrate, combined sound-and-vibrate and background notifications are
            // all off, whatever hx_sound and hx_vibrate hold. With it true and hx_vibrate false,
            // only sound notification stays on.
            SharedPreferences sharedPreferences = getSharedPreferences(
                    "user_pre", Activity.MODE_PRIVATE);
            // Friend requests are accepted automatically; no stored preference is consulted.
            options.setAcceptInvitationAlways(true);// 是否自动将加好友请求作为好友
            options.setNotificationEnable(sharedPreferences.getBoolean(
                    "hx_notification", true));
            options.setNotifyBySoundAndVibrate(sharedPreferences.getBoolean(
                    "hx_notification", true)
                    && sharedPreferences.getBoolean("hx_sound", true)
                    && sharedPreferences.getBoolean("hx_vibrate", true));

            options.setNoticeBySound(sharedPreferences.getBoolean(
                    "hx_notification", true)
                    && sharedPreferences.getBoolean("hx_sound", true));
            options.setNoticedByVibrate(sharedPreferences.getBoolean(
                    "hx_notification", true)
                    && sharedPreferences.getBoolean("hx_vibrate", true));
            // Speaker use is read on its own and is not gated by hx_notification.
            options.setUseSpeaker(sharedPreferences.getBoolean("hx_speaker",
                    true));
            options.setShowNotificationInBackgroud(sharedPreferences
                    .getBoolean("hx_notification", true));
            options.setOnNotificationClickListener(new NotificationClickListener(this));

        } else {
            // Logged for any process name other than the literal above, including the empty string
            // that getProcessName returns when nothing matches.
            Log.e("HXChat", "enter the service process!");

            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }
    }

    /**
     * Walks the running processes for the given pid and returns that process's name.
     * getApplicationInfo throws for a name that is not an installed package, such as a secondary
     * process named "<package>:remote". The catch prints the error and the loop moves on, so such
     * a process gets "" instead of its name. Without any match the result is also "".
     */
    private String getProcessName(int pid) {
        ActivityManager manager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager
                .getRunningAppProcesses();
        PackageManager pm = this.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            try {
                if (processInfo.pid == pid) {
                    pm.getApplicationLabel(pm.getApplicationInfo(
                            processInfo.processName,
                            PackageManager.GET_META_DATA));
                    return processInfo.processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";

    }

    /**
     * Builds the side menu in the order getMenuItems returns it, each entry being a localized
     * title plus a fixed id string. The second title is formatted with the city_name resource as
     * its argument.
     */
    private void initMenuItems() {
        String mywealth = this.getString(R.string.wodelouxia_txt);
        NavItem myNavItem1 = new NavItem();
        myNavItem1.setName(mywealth);
        myNavItem1.setId("90004");
        menuItems.add(myNavItem1);

        String myjuana = this.getString(R.string.jinanba_txt,
                this.getString(R.string.city_name));
        NavItem myNavItem = new NavItem();
        myNavItem.setName(myjuana);
        myNavItem.setId("90001");
        menuItems.add(myNavItem);

        String myfactory = this.getString(R.string.tab_factory_store);
        NavItem myNavItem2 = new NavItem();
        myNavItem2.setName(myfactory);
        myNavItem2.setId("90003");
        menuItems.add(myNavItem2);

        String mywonder = this.getString(R.string.weishijinan_txt);
        NavItem myNavItem3 = new NavItem();
        myNavItem3.setName(mywonder);
        myNavItem3.setId("90007");
        menuItems.add(myNavItem3);

        String mangooffer = this.getString(R.string.gift_list);
        NavItem myNavItem4 = new NavItem();
        myNavItem4.setName(mangooffer);
        myNavItem4.setId("90010");
        menuItems.add(myNavItem4);

    }

    /**
     * Values saved in the "config" preferences override the AppConfig statics. A missing key keeps
     * the current value, so the built-in defaults apply until something writes this file. It runs
     * before the category loaders start their ContentSyncTask instances.
     */
    public void loadConfig() {
        SharedPreferences sp = getSharedPreferences("config",
                Context.MODE_PRIVATE);
        AppConfig.serverBaseUrl = sp.getString("url", AppConfig.serverBaseUrl);
        AppConfig.cityId = sp.getString("cid", AppConfig.cityId);
        AppConfig.cityName = sp.getString("cname", AppConfig.cityName);
        AppConfig.cityZone = sp.getString("czone", AppConfig.cityZone);
    }

    /*************************** 登录用户信息 ************************/

    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SpannableStringBuilder getSpannableText() {
        return spannableText;
    }

    public void setSpannableText(SpannableStringBuilder spannableText) {
        this.spannableText = spannableText;
    }

    /******************************* 我的库存（商品） 主分类 和 子分类 **************************/
    private List<HashMap<String, Object>> goodsCategories;
    /**
     * Keyed by the parent's index in goodsCategories, not by its id. Each value is a list of maps
     * with "listid" and "listname". A parent without a "list" array has no key here.
     */
    private Map<Integer, Object> goodsSubCategories;

    public List<HashMap<String, Object>> getGoodsCategories() {
        return goodsCategories;
    }

    public void setGoodsCategories(List<HashMap<String, Object>> goodsCategories) {
        this.goodsCategories = goodsCategories;
    }

    public Map<Integer, Object> getGoodsSubCategories() {
        return goodsSubCategories;
    }

    public void setGoodsSubCategories(Map<Integer, Object> goodsSubCategories) {
        this.goodsSubCategories = goodsSubCategories;
    }

    /******************************* 二手 主分类 和 子分类 **************************/
    private List<HashMap<String, Object>> secondCategories;
    private Map<Integer, Object> secondSubCategories;

    public List<HashMap<String, Object>> getSecondCategories() {
        return secondCategories;
    }

    public void setSecondCategories(List<HashMap<String, Object>> secondCategories) {
        this.secondCategories = secondCategories;
    }

    public Map<Integer, Object> getSecondSubCategories() {
        return secondSubCategories;
    }

    public void setSecondSubCategories(Map<Integer, Object> secondSubCategories) {
        this.secondSubCategories = secondSubCategories;
    }

    /******************************* 找技能 主分类 和 子分类 **************************/
    private List<HashMap<String, Object>> skillCategories;

    public List<HashMap<String, Object>> getSkillCategories() {
        return skillCategories;
    }

    public void setSkillCategories(List<HashMap<String, Object>> skillCategories) {
        this.skillCategories = skillCategories;
    }

    public Map<Integer, Object> getSkillSubCategories() {
        return skillSubCategories;
    }

    public void setSkillSubCategories(Map<Integer, Object> skillSubCategories) {
        this.skillSubCategories = skillSubCategories;
    }

    /**
     * Same shape as goodsSubCategories: keyed by position in skillCategories, with values that are
     * lists of "listid"/"listname" maps.
     */
    private Map<Integer, Object> skillSubCategories;

    /******************************* 下楼 主分类 和 子分类 即 小区列表信息分类 **************************/
    private String[] downstairNames;// 名称
    /**
     * Parallel to downstairNames. Slot 0 is the "all" entry with an empty id, and JSON category i
     * sits at slot i+1.
     */
    private String[] downstairIds;// id值
    /**
     * Holds only the child names of the last category that had a "list" array, because
     * loadDownstairCategories reassigns it for each such category.
     */
    private String[] downstairSubNames; // 名称

    public List<CategoryItem> getDownstairCategories() {
        return downstairCategories;
    }

    public void setDownstairCategories(List<CategoryItem> downstairCategories) {
        this.downstairCategories = downstairCategories;
    }

    /**
     * One CategoryItem per JSON category with no leading "all" entry, so item i here matches slot
     * i+1 of downstairIds and downstairNames.
     */
    List<CategoryItem> downstairCategories;

    public String[] getDownstairNames() {
        return downstairNames;
    }

    public void setDownstairNames(String[] downstairNames) {
        this.downstairNames = downstairNames;
    }

    public String[] getDownstairIds() {
        return downstairIds;
    }

    public void setDownstairIds(String[] downstairIds) {
        this.downstairIds = downstairIds;
    }

    /******************************* 楼下服务 主分类 和 子分类 即 小区服务信息分类 **************************/
    private String[] serviceNames; // 主分类的名称
    /**
     * Same layout as downstairIds: slot 0 is "all" with an empty id. Left null until
     * loadServiceCategories parses a "category" array.
     */
    private String[] serviceIds; // 主分类的id

    public String[] getServiceNames() {
        return serviceNames;
    }

    public void setServiceNames(String[] serviceNames) {
        this.serviceNames = serviceNames;
    }

    public String[] getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(String[] serviceIds) {
        this.serviceIds = serviceIds;
    }

    /*************************** 全城优惠 主分类 和 子分类 **************************/

    private List<HashMap<String, Object>> areaCategories;
    /**
     * Keyed by position in areaCategories. getSubCategoryName with type 2 reads it together with
     * areaCategories.
     */
    private Map<Integer, Object> areaSubCategories;

    /**
     * 获取主分类
     *
     * @return
     */
    public List<HashMap<String, Object>> getAreaCategories() {
        return areaCategories;
    }

    public void setAreaCategories(List<HashMap<String, Object>> areaCategories) {
        this.areaCategories = areaCategories;
    }

    /**
     * 子分类
     *
     * @return
     */
    public Map<Integer, Object> getAreaSubCategories() {
        return areaSubCategories;
    }

    public void setAreaSubCategories(Map<Integer, Object> areaSubCategories) {
        this.areaSubCategories = areaSubCategories;
    }

    /******************************* 全城优惠 主分类 和 子分类 *********************************/
    private String[] areaNames; // 主分类的名称
    /**
     * Not filled by loadAreaCategories; only setAreaIds and setCategoryIds write it, and both set
     * this same field.
     */
    private String[] areaIds; // 主分类的id

    public String[] getAreaNames() {
        return areaNames;
    }

    public void setAreaNames(String[] areaNames) {
        this.areaNames = areaNames;
    }

    public String[] getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    /******************************* 读卡券 主分类 和 子分类 *********************************/
    private String[] couponNames; // 主分类的名称
    /**
     * Slot 0 is the "all" entry. Left null until loadCouponCategories parses a "category" array.
     */
    private String[] couponIds; // 主分类的id

    public String[] getCouponNames() {
        return couponNames;
    }

    public void setCouponNames(String[] couponNames) {
        this.couponNames = couponNames;
    }

    public String[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String[] couponIds) {
        this.couponIds = couponIds;
    }

    /******************************* 工厂店 主分类 和 子分类 *********************************/
    private String[] factoryNames; // 主分类的名称
    /**
     * Slot 0 is the "all" entry. Left null until loadFactoryCategories parses a "category" array.
     */
    private String[] factoryIds; // 主分类的id

    public String[] getFactoryNames() {
        return factoryNames;
    }

    public void setFactoryNames(String[] factoryNames) {
        this.factoryNames = factoryNames;
    }

    public String[] getFactoryIds() {
        return factoryIds;
    }

    public void setFactoryIds(String[] factoryIds) {
        this.factoryIds = factoryIds;
    }

    /**
     * 左侧菜单
     *
     * @return
     */
    public List<NavItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<NavItem> menuItems) {
        this.menuItems = menuItems;
    }

    public Map<String, String> getSettings() {
        return settings;
    }

    public void setSettings(Map<String, String> settings) {
        this.settings = settings;
    }

    public List<AreaItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<AreaItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * 图片加载的初始化
     *
     * @param context
     */
    public static void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3).diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(context, context.getPackageName() + "/image/cache")))
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800)
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 将城市标签发送给消息处理器
     *
     * @param cityName
     */
    public void notifyCityChange(String cityName) {

        // A HashSet, so if the city name equals the city_id resource string, only one tag is sent.
        Set<String> tags = new HashSet<String>();
        tags.add(cityName);
        tags.add(getString(R.string.city_id));
        // The set travels as the message obj. sendMessage only queues it, so messageHandler
        // handles the tags after this method has returned.
        Message message = this.messageHandler.obtainMessage(MSG_REFRESH, tags);
        this.messageHandler.sendMessage(message);

    }
    /********************************** 是否联网判断 *****************************/

    /**
     * 判断是否有网络连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network, and also when one exists but is not yet
        // connected.
        return info != null && info.isConnected();
    }

    /******************************* 百度地图初始化 ***************************************************/

    public void initBaiduMap(Context context) {
        SDKInitializer.initialize(this);
    }

    /**
     * 激活定位
     */
    public void initLocation(Context context) {
        // Fixes are delivered to LocationReceiver, which writes them to dataMap under "locData".
        // exitApp stops this client.
        this.locationClient = new LocationClient(context);// 声明LocationClient类
        this.locationListener = new LocationReceiver();// 注册监听函数
        locationClient.registerLocationListener(this.locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        option.setAddrType("all");
        // Because of bd09ll, the coordinates stored in "locData" are in the SDK's own
        // latitude/longitude system, not raw GPS values.
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Uses external storage when it is mounted, otherwise the data directory. For example, with
     * external storage the image cache becomes "<external
     * root>/com.solteto.wozaijinan/imagecache/" and the database cache becomes ".../dbcache/".
     */
    public void initStoragePaths() {
        // 首先初始化这个根目录
        String parentPath = null;
        String dbPath = null;
        // Without mounted external storage, both roots become "<data directory>/data/<package>".
        // parentPath and dbPath are always equal, because each branch builds both from the same
        // expression.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // 存在SD卡则使用SD卡作为图片与数据库的缓存位置
            parentPath = Environment.getExternalStorageDirectory().getPath()
                    + File.separatorChar + this.getPackageName();
            dbPath = Environment.getExternalStorageDirectory().getPath()
                    + File.separatorChar + this.getPackageName();
        } else {
            parentPath = Environment.getDataDirectory().getPath()
                    + File.separatorChar + "data" + File.separatorChar
                    + this.getPackageName();
            dbPath = Environment.getDataDirectory().getPath()
                    + File.separatorChar + "data" + File.separatorChar
                    + this.getPackageName();
        }

        // 1.图片缓存地址
        AppConfig.cachedToken = parentPath + "/imagecache/";
        // 2.数据库缓存地址
        AppConfig.cachedSessionId = dbPath + "/dbcache/";
        // The keys "imageCatch" and "dbPath" are what getImageCachePath and getDbCachePath read
        // back below, so these puts must come before the mkdirs calls.
        putCachedValue("parentPath", parentPath);
        putCachedValue("imageCatch", AppConfig.cachedToken);
        putCachedValue("dbPath", AppConfig.cachedSessionId);
        // Seeds "locData" with (0.0, 0.0) so readers find an entry before the first fix;
        // LocationReceiver later replaces the whole list.
        List<Map<String, Object>> locData = new ArrayList<Map<String, Object>>();
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("lati", 0.0);
        data.put("longi", 0.0);
        locData.add(data);
        BaseApplication.getInstance().putCachedValue("locData", locData);
        // mkdirs creates every missing parent directory. An existing directory is left as it is,
        // and a failure returns false instead of throwing.
        File cachedToken = new File(getImageCachePath());
        cachedToken.mkdirs();
        File cachedSessionId = new File(getDbCachePath());
        cachedSessionId.mkdirs();
    }

    /**
     * Returns null both for an unknown key and when dataMap has not been created yet, so a caller
     * cannot tell the two cases apart.
     */
    public Object getCachedValue(String key) {
        if (dataMap != null) {
            return dataMap.get(key);
        }
        return null;
    }

    /**
     * Drops the value without notice if dataMap is still null. A null value is stored as a key
     * mapped to null.
     */
    public void putCachedValue(String key, Object value) {
        if (dataMap != null) {
            dataMap.put(key, value);
        }
    }

    /**
     * 退出首页时清空图片的内存缓存
     */
    public void clearCache() {
        // Only the image memory cache is cleared; files in the disk cache stay.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /******************************* 论坛板块 名称和id *********************************/
    // The boards are what the posting screen's spinner reads through getAreaNames/getAreaIds.
    public void setCategoryNames(String[] categoryNames) {
        // Shares areaNames with setAreaNames, so whichever of the two runs last decides what
        // getAreaNames returns.
        this.areaNames = categoryNames;
    }

    public void setCategoryIds(String[] categoryIds) {
        this.areaIds = categoryIds;
    }

    public String getImageCachePath() {
        // Requires initStoragePaths to have run. Otherwise the key is missing, get returns null
        // and toString throws NullPointerException. getDbCachePath has the same requirement.
        return dataMap.get("imageCatch").toString();
    }

    public String getDbCachePath() {
        return dataMap.get("dbPath").toString();
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void setCheckedStates(Map<Integer, Boolean> checkedStates) {
        this.checkedStates = checkedStates;
    }

    /**
     * 设置，获取消息管理者
     *
     * @return
     */

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * ****************************************************************
     * 新建Activity, 查看新建的activity,关闭界面
     *
     * **************************************************************
     */
    /**
     * Activity 添加到{@link activities}中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // No duplicate check: adding the same activity twice stores it twice, and removeActivity
        // then removes only one of the entries.
        activities.add(activity);
    }

    /**
     * 退出应用，关闭所有的 {@link Activity}
     */
    public void exitApp() {
        // 停止定位服务
        if (this.locationClient != null)
            this.locationClient.stop();
        // killProcess runs in finally, so an exception while finishing one activity still ends the
        // app.
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 结束
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * {@link Activity} 从{@link activities}移除
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        // Removes the first matching entry and also finishes the activity. A null argument does
        // nothing.
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭某些特定的页面
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        if (activities != null) {
            // 从后往前遍历，移除元素时不会跳过下一个
            for (int i = activities.size() - 1; i >= 0; i--) {
                // Matches the exact runtime class with equals, so subclasses of cls are not
                // closed. For a list [A, B, A] and cls A, index 2 and then index 0 are removed,
                // leaving [B].
                if ((activities.get(i)).getClass().equals(cls)) {
                    this.removeActivity(activities.get(i));
                }
            }
        }
    }

    /******************************* 关闭httpclient *****************************************************************/
    private void shutdownHttpClient() {
        // No-op when the client or its connection manager is missing.
        if (httpClient != null && httpClient.getConnectionManager() != null) {
            httpClient.getConnectionManager().shutdown();
        }
    }

    public HttpClient getHttpClient() {
        return this.httpClient;
    }

    /**
     * Built once in onCreate and shared through getHttpClient. The ThreadSafeClientConnManager
     * lets several threads run requests on this one client at the same time.
     */
    private HttpClient createHttpClient() {
        HttpParams params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        // With expect-continue on, a request with a body first sends an Expect: 100-continue
        // header and waits for the server's interim reply before sending the body.
        HttpProtocolParams.setUseExpectContinue(params, true);

        // 15 * 1000 ms gives 15 seconds both for connecting and for waiting on a read. The socket
        // buffer is 80 * 1024 = 81920 bytes.
        HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
        HttpConnectionParams.setSoTimeout(params, 15 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 80 * 1024);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // The port here is the scheme's default, used only when a URL gives no port of its own.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));

        ClientConnectionManager manager = new ThreadSafeClientConnManager(
                params, schemeRegistry);

        return new DefaultHttpClient(manager, params);
    }

    /*****************************
     * APP Gloabal method
     **********************************************************************/
    @Override
    public void onLowMemory() {
        // Drops decoded images held in memory and asks the VM to collect garbage; the disk cache
        // is untouched.
        super.onLowMemory();
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        this.shutdownHttpClient();
    }

    /**
     * Removes the stored profile keys and marks the user logged out in one commit. It then logs
     * out of chat through getAppHelper, which creates the helper if needed, and finally queues a
     * tag message.
     */
    public void logout() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("userid");
        editor.remove("username");
        editor.remove("gender");
        editor.remove("authstatus");
        editor.remove("shopid");
        editor.remove("workroomid");
        editor.remove("coin");
        editor.remove("level");
        editor.remove("balance");
        editor.remove("msgcount");
        editor.remove("favcount");
        editor.remove("followcount");
        editor.remove("particount");
        editor.remove("ordercount");
        editor.remove("adstockcount");
        editor.remove("merstockcount");
        editor.remove("token");
        editor.remove("fromcode");
        editor.putBoolean("isLogin", false);
        editor.commit();
        getAppHelper().logout2();
        Set<String> tags = new HashSet<String>();
        // Sends an empty Set as the tags, where notifyCityChange sends the city name and city id.
        Message message = this.messageHandler.obtainMessage(MSG_REFRESH, tags);
        this.messageHandler.sendMessage(message);
    }

    /**
     * 清除登录状态
     */
    public void clearLoginState() {
        // Only flips isLogin. The profile fields stay in "user_pre", but onCreate does not read
        // them while isLogin is false.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("isLogin", false);
        editor.commit();
        Set<String> tags = new HashSet<String>();
        Message message = this.messageHandler.obtainMessage(MSG_REFRESH, tags);
        this.messageHandler.sendMessage(message);
    }

    /**
     * 加载 我的库存 分类数据
     */
    public void loadGoodsCategories() {
        // Clears both collections first, so after any failure below they stay empty. The cache
        // file is used when it has non-blank content. Otherwise the bundled asset is read and
        // written to the cache, so the next start reads the cache.
        try {
            goodsCategories.clear();
            goodsSubCategories.clear();
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(
                    getApplicationContext(), "GoodsCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "GoodsCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "GoodsCategory.json", result);
            }
            // An unparsable string throws JSONException here, which skips both the sync task and
            // the parsing; the empty catch swallows it. The ContentSyncTask gets type 3, the
            // JSON's "time" value (0 when absent) and the file name.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        3, time,
                        "GoodsCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        3, 0L, "GoodsCategory.json");
                contentSyncTask.execute();
            }

            // Without a "category" array, the collections stay empty after the clear, but the sync
            // task has already been started.
            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    // Keys missing in the JSON are simply absent from the map, so readers get null
                    // for them.
                    if (category.has("id")) {
                        hashMap.put("categoryid", category.getString("id"));
                    }
                    if (category.has("name")) {
                        hashMap.put("categoryname", category.getString("name"));
                    }
                    if (category.has("name")) {
                        hashMap.put("categoryname", category.getString("name"));
                    }
                    if (category.has("image")) {
                        hashMap.put("categoryimage", category.getString("image"));
                    }
                    // The parent is added even without a "list" array, and then index i has no
                    // entry in goodsSubCategories. For example, categories [A with list, B
                    // without] give goodsSubCategories {0: [...]}, and get(1) returns null.
                    goodsCategories.add(hashMap);

                    List<HashMap<String, Object>> subCategories = new ArrayList<HashMap<String, Object>>();
                    if (category.has("list")) {
                        JSONArray subCategoryArray = category.getJSONArray("list");
                        for (int j = 0; j < subCategoryArray.length(); j++) {
                            JSONObject subCategory = subCategoryArray
                                    .getJSONObject(j);
                            HashMap<String, Object> subCategoryMap = new HashMap<String, Object>();
                            if (subCategory.has("id")) {
                                subCategoryMap.put("listid", subCategory.getString("id"));
                            }
                            if (subCategory.has("name")) {
                                subCategoryMap.put("listname",
                                        subCategory.getString("name"));
                            }
                            subCategories.add(subCategoryMap);
                        }
                        goodsSubCategories.put(i, subCategories);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载 二手 分类数据
     */
    public void loadSecondCategories() {
        // Same flow as loadGoodsCategories, with sync type 1. getSubCategoryName with type 1
        // searches what this method fills.
        try {
            secondCategories.clear();
            secondSubCategories.clear();
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "SecondCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "SecondCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "SecondCategory.json", result);
            }

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        1, time,
                        "SecondCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        1, 0L,
                        "SecondCategory.json");
                contentSyncTask.execute();
            }

            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    if (category.has("id")) {
                        hashMap.put("categoryid", category.getString("id"));
                    }
                    if (category.has("name")) {
                        hashMap.put("categoryname", category.getString("name"));
                    }
                    if (category.has("image")) {
                        hashMap.put("categoryimage", category.getString("image"));
                    }
                    secondCategories.add(hashMap);

                    List<HashMap<String, Object>> subCategories = new ArrayList<HashMap<String, Object>>();
                    if (category.has("list")) {
                        JSONArray subCategoryArray = category.getJSONArray("list");
                        for (int j = 0; j < subCategoryArray.length(); j++) {
                            JSONObject subCategory = subCategoryArray
                                    .getJSONObject(j);
                            HashMap<String, Object> subCategoryMap = new HashMap<String, Object>();
                            if (subCategory.has("id")) {
                                subCategoryMap.put("listid", subCategory.getString("id"));
                            }
                            if (subCategory.has("name")) {
                                subCategoryMap.put("listname",
                                        subCategory.getString("name"));
                            }
                            subCategories.add(subCategoryMap);
                        }
                        secondSubCategories.put(i, subCategories);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载 技能 分类数据
     */
    private void loadSkillCategories() {
        // Same flow as loadGoodsCategories, with sync type 5.
        try {
            skillCategories.clear();
            skillSubCategories.clear();
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "SkillCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "SkillCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "SkillCategory.json", result);
            }

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        5, time,
                        "SkillCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        5, 0L, "SkillCategory.json");
                contentSyncTask.execute();
            }

            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    if (category.has("id")) {
                        hashMap.put("categoryid", category.getString("id"));
                    }
                    if (category.has("name")) {
                        hashMap.put("categoryname", category.getString("name"));
                    }
                    if (category.has("image")) {
                        hashMap.put("categoryimage", category.getString("image"));
                    }
                    skillCategories.add(hashMap);

                    List<HashMap<String, Object>> subCategories = new ArrayList<HashMap<String, Object>>();
                    if (category.has("list")) {
                        JSONArray subCategoryArray = category.getJSONArray("list");
                        for (int j = 0; j < subCategoryArray.length(); j++) {
                            JSONObject subCategory = subCategoryArray
                                    .getJSONObject(j);
                            HashMap<String, Object> subCategoryMap = new HashMap<String, Object>();
                            if (subCategory.has("id")) {
                                subCategoryMap.put("listid", subCategory.getString("id"));
                            }
                            if (subCategory.has("name")) {
                                subCategoryMap.put("listname",
                                        subCategory.getString("name"));
                            }
                            subCategories.add(subCategoryMap);
                        }
                        skillSubCategories.put(i, subCategories);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载 下楼 分类数据
     */
    public void loadDownstairCategories() {
        // Unlike the map-based loaders, this clears nothing first. The arrays and the item list
        // are replaced only when "category" exists; otherwise the previous values stay. Sync type
        // 6.
        try {
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "DownstairCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "DownstairCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "DownstairCategory.json", result);
            }
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        6, time,
                        "DownstairCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        6, 0L,
                        "DownstairCategory.json");
                contentSyncTask.execute();
            }
            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                // The arrays are one longer than the JSON array. With 3 categories both have
                // length 4: slot 0 is "all" and category i goes to slot i+1. A category without
                // "id" leaves null in its slot.
                this.downstairIds = new String[categoryArray.length() + 1];
                this.downstairNames = new String[categoryArray.length() + 1];
                this.downstairCategories = new ArrayList<CategoryItem>();
                // 生成一个全部
                this.downstairIds[0] = "";
                this.downstairNames[0] = "全部";
                // 游标从1开始累加

                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    if (category.has("id")) {
                        this.downstairIds[i + 1] = category.getString("id");
                    }
                    if (category.has("name")) {
                        this.downstairNames[i + 1] = category
                                .getString("name");
                    }
                    CategoryItem item = new CategoryItem();
                    // optString yields "" and optInt 0 for missing keys, so the CategoryItem
                    // fields are never null here, unlike the arrays above.
                    item.setId(category.optString("id"));
                    item.setName(category.optString("name"));
                    item.setImage(category.optString("image"));
                    item.setShopNum(category.optInt("shopNum"));
                    if (category.has("list")) {
                        JSONArray subFactoryArray = category
                                .getJSONArray("list");
                        this.downstairSubNames = new String[subFactoryArray
                                .length()];
                        for (int j = 0; j < subFactoryArray.length(); j++) {
                            JSONObject subcategory = subFactoryArray
                                    .getJSONObject(j);
                            if (subcategory.has("name")) {
                                this.downstairSubNames[j] = subcategory
                                        .getString("name");
                            }

                        }
                        // Appends "、" after each child name, so ["A", "B"] becomes "A、B、".
                        String subnames = "";
                        for (int j = 0; j < downstairSubNames.length; j++) {
                            subnames = subnames + this.downstairSubNames[j]
                                    + "、";
                        }
                        item.setSubNames(subnames);
                    } else {
                        item.setSubNames("");
                    }
                    this.downstairCategories.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 楼下服务 分类数据
     */
    public void loadServiceCategories() {
        // Sync type 4. Like the downstair loader, it clears nothing and rebuilds the arrays only
        // when "category" is present.
        try {
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "ServiceCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "ServiceCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "ServiceCategory.json", result);
            }

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        4, time,
                        "ServiceCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        4, 0L,
                        "ServiceCategory.json");
                contentSyncTask.execute();
            }
            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                this.serviceIds = new String[categoryArray.length() + 1];
                this.serviceNames = new String[categoryArray.length() + 1];

                // 生成一个全部
                this.serviceIds[0] = "";
                this.serviceNames[0] = "全部";
                // 游标从1开始累加

                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    if (category.has("id")) {
                        this.serviceIds[i + 1] = category.getString("id");
                    }
                    if (category.has("name")) {
                        this.serviceNames[i + 1] = category.getString("name");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载 全城优惠 分类数据
     */
    public void loadAreaCategories() {
        // Sync type 2. It fills the collections read by getSubCategoryName type 2 and
        // getAreaCategoryName, not areaNames or areaIds.
        try {
            areaCategories.clear();
            areaSubCategories.clear();
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "AreaCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "AreaCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "AreaCategory.json", result);
            }

            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        2, time,
                        "AreaCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        2, 0L,
                        "AreaCategory.json");
                contentSyncTask.execute();
            }

            if (jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    if (category.has("id")) {
                        hashMap.put("categoryid", category.getString("id"));
                    }
                    if (category.has("name")) {
                        hashMap.put("categoryname", category.getString("name"));
                    }
                    if (category.has("image")) {
                        hashMap.put("categoryimage", category.getString("image"));
                    }
                    areaCategories.add(hashMap);
                    List<HashMap<String, Object>> subCategories = new ArrayList<HashMap<String, Object>>();
                    if (category.has("list")) {
                        JSONArray subCategoryArray = category.getJSONArray("list");
                        for (int j = 0; j < subCategoryArray.length(); j++) {
                            JSONObject subCategory = subCategoryArray
                                    .getJSONObject(j);
                            HashMap<String, Object> subCategoryMap = new HashMap<String, Object>();
                            if (subCategory.has("id")) {
                                subCategoryMap.put("listid", subCategory.getString("id"));
                            }
                            if (subCategory.has("name")) {
                                subCategoryMap.put("listname",
                                        subCategory.getString("name"));
                            }
                            subCategories.add(subCategoryMap);
                        }
                        areaSubCategories.put(i, subCategories);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 读卡券 分类数据
     */
    public void loadCouponCategories() {
        // Sync type 7. Arrays are rebuilt only when a "category" array parses; otherwise the
        // previous arrays stay.
        try {
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "CouponCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "CouponCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "CouponCategory.json", result);
            }
            // Here a parse failure is swallowed locally. The ContentSyncTask still starts with
            // time 0, and the arrays keep their previous values.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (Exception e) {

            }
            if (jsonObject != null && jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        7, time,
                        "CouponCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        7, 0L, "CouponCategory.json");
                contentSyncTask.execute();
            }

            if (jsonObject != null && jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                this.couponIds = new String[categoryArray.length() + 1];
                this.couponNames = new String[categoryArray.length() + 1];

                // 生成一个全部
                this.couponIds[0] = "";
                this.couponNames[0] = "全部";
                // 游标从1开始累加

                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    if (category.has("id")) {
                        this.couponIds[i + 1] = category.getString("id");
                    }
                    if (category.has("name")) {
                        this.couponNames[i + 1] = category.getString("name");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载 工厂店 分类数据
     */
    public void loadFactoryCategories() {
        // Sync type 8. A parse failure is handled as in loadCouponCategories: the sync still
        // starts with time 0.
        try {
            // 先尝试从本地文件加载
            String result = AssetReader.readCache(getApplicationContext(),
                    "FactoryCategory.json");
            if (result == null || result.trim().length() == 0) {
                // 如果本地文件缓存不存在则从assets目录下加载
                result = AssetReader.readAsset(getApplicationContext(),
                        "FactoryCategory.json");
                // 并将从assets目录下获取的数据写入文件中
                AssetReader.writeCache(getApplicationContext(),
                        "FactoryCategory.json", result);
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
            } catch (Exception e) {

            }
            if (jsonObject != null && jsonObject.has("time")) {
                long time = jsonObject.getLong("time");
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        8, time,
                        "FactoryCategory.json");
                contentSyncTask.execute();
            } else {
                ContentSyncTask contentSyncTask = new ContentSyncTask(this,
                        8, 0L,
                        "FactoryCategory.json");
                contentSyncTask.execute();
            }

            if (jsonObject != null && jsonObject.has("category")) {
                JSONArray categoryArray = jsonObject.getJSONArray("category");
                this.factoryIds = new String[categoryArray.length() + 1];
                this.factoryNames = new String[categoryArray.length() + 1];

                // 生成一个全部
                this.factoryIds[0] = "";
                this.factoryNames[0] = "全部";
                // 游标从1开始累加

                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject category = categoryArray.getJSONObject(i);
                    if (category.has("id")) {
                        this.factoryIds[i + 1] = category.getString("id");
                    }
                    if (category.has("name")) {
                        this.factoryNames[i + 1] = category.getString("name");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Type 1 searches secondSubCategories and type 2 searches areaSubCategories; any other type
     * returns null. The scan goes through each parent index in order and returns the first child
     * whose "listid" equals listId, so a duplicate id resolves to the earliest parent. listId must
     * not be null. Example: if "12" is child 0 of parent 1, that child's "listname" is returned.
     */
    public String getSubCategoryName(int type, String listId) {
        String result = null;

        if (type == 1) {
            for (int i = 0; i < secondCategories.size(); i++) {
                // A parent without children has no key and yields null, which the check below
                // skips.
                List<HashMap<String, Object>> subCategories = (List<HashMap<String, Object>>) secondSubCategories.get(i);
                if (subCategories == null) {
                    continue;
                }
                for (int j = 0; j < subCategories.size(); j++) {
                    HashMap<String, Object> hashMap = subCategories.get(j);
                    if (listId.equals(hashMap.get("listid"))) {
                        return (String) hashMap.get("listname");
                    }
                }
            }
        } else if (type == 2) {
            if (areaSubCategories == null) {
                return null;
            }
            for (int i = 0; i < areaCategories.size(); i++) {
                List<HashMap<String, Object>> subCategories = (List<HashMap<String, Object>>) areaSubCategories.get(i);
                if (subCategories == null) {
                    continue;
                }
                for (int j = 0; j < subCategories.size(); j++) {
                    HashMap<String, Object> hashMap = subCategories.get(j);
                    if (listId.equals(hashMap.get("listid"))) {
                        return (String) hashMap.get("listname");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Linear search by "categoryid". Returns null when no category matches. categoryId must not be
     * null.
     */
    public String getAreaCategoryName(String categoryId) {
        String result = null;
        if (areaCategories != null) {
            for (int i = 0; i < areaCategories.size(); i++) {
                HashMap<String, Object> hashMap = areaCategories.get(i);
                if (categoryId.equals(hashMap.get("categoryid"))) {
                    return (String) hashMap.get("categoryname");
                }
            }
        }
        return result;
    }
}
