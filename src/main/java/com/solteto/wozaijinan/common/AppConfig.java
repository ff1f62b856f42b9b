/*
 * Holds the app's shared constants and some mutable settings: SharedPreferences keys, request
 * codes, status and error codes, server paths, category ids and file names, and storage paths on
 * the device. Every member is static, so callers read AppConfig.X or AppConfig.Inner.X without
 * creating an instance. Final fields with literal values are compile-time constants, and the
 * compiler copies them into callers. The non-final static fields are shared state that any code
 * can reassign. Class initialization builds the storage paths through getStorageRoot and reads
 * city and app strings through BaseApplication, so AppConfig must not be touched before the
 * application instance exists.
 */
package com.solteto.wozaijinan.common;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;

import java.io.File;

/**
 * 存放程序运行的参数，如：文件路径、常量等
 */
@SuppressLint({"NewApi","SetJavaScriptEnabled","JavascriptInterface"})
public class AppConfig {

	public static final int modeFirst = 1;
	public static final int modeSecond = 2;

	public static final int maxPageCount = 9;
	
	public static final String defaultFlag = "1";
    
	/**
	 * 当前版本
	 */
	public static final String appVersion = "5.4";

    /**
     * 商品分类 1 新品 2 二手商品 3 技能
     */
    public static String categoryTypeOne = "1";
    // Unlike the final constants around them, the three category type strings are not final, so a
    // reassignment anywhere changes what every later reader sees. Their order matches
    // categoryNames, where type "1" sits at index 0.
    public static String categoryTypeTwo = "2";
    public static String categoryTypeThree = "3";

    // View type ids use the same 1 to 3 numbering as the category type strings, but they are ints,
    // so a String category has to be parsed before it can be compared with them.
    public static final int viewTypeOne = 1;
    public static final int viewTypeTwo = 2;
    public static final int viewTypeThree = 3;

	// Like every path in this class, these start with '/' and carry no scheme or host;
	// serverBaseUrl is the only field here that holds both.
	public static final String weishiIndexPage = "/weishi/weishiIndex.jsp";
	public static final String weishiHomePageApi = "/weishiHomePage.do";
	public static final String weishiListApi = "/weishiList.do";
	public static final String weishiDetailApi = "/weishiDetail.do";

    /**
     * SharePreference存放常量
     */
    public class PrefKeys {
    	
    	/**
    	 * 是否自动登录
    	 */
    	public static final String autoLoginKey = "IsAutoLogin";

    	/**
    	 * 是否记住密码
    	 */
    	public static final String rememberPasswordKey = "mIsRemeberPassword";

    	/**
    	 * Preferences are looked up by exact string, so changing a value here stops reading data
    	 * that was saved under the old key.
    	 */
    	public static final String originalVipKey = "originalvip";

    	public static final String fromCodeKey = "fromcode";

    	/**
    	 * 联系方式
    	 */
    	public static final String telephoneKey = "telephone";

    	/**
    	 * aid
    	 */
    	public static final String aidKey = "aid";

        /**
         * 屏幕宽度
         */
        public static final String screenWidthKey = "screenWidth";

        /**
         * 不提醒的更新版本号
         */
        public static final String noUpdateVersionKey = "noupdatever";
    	
    	/**
    	 * 未读消息
    	 */
    	public static final String msgCountKey = "msgcount";
    	
    	/**
    	 * 聊天保存的未读消息
    	 */
    	public static final String chatMsgCountKey = "chatmsgcount";
    	
    	/**
    	 * 商品保存的未读消息
    	 */
    	public static final String goodsMsgCountKey = "goodsmsgcount";
    	
    	/**
    	 * 聊天室保存的未读消息
    	 */
    	public static final String roomMsgCountKey = "roommsgcount";
    	
    	/**
    	 * IM ID
    	 */
    	public static final String imIdKey = "imid";
    	
    	/**
    	 * IM ID 密码
    	 */
    	public static final String imPwdKey = "imidpwd";
    	
    	/**
    	 * 是否提示新消息
    	 */
    	public static final String hxNotificationKey = "hx_notification";
    	
    	/**
    	 * 是否有声音
    	 */
    	public static final String hxSoundKey = "hx_sound";
    	
    	/**
    	 * 是否震动
    	 */
    	public static final String hxVibrateKey = "hx_vibrate";
    	
    	/**
    	 * 是否扬声器播放
    	 */
    	public static final String hxSpeakerKey = "hx_speaker";
    	
    	/**
    	 * 用户id
    	 */
    	public static final String userIdKey = "userid";
    	
    	/**
    	 * 用户名
    	 */
    	public static final String userNameKey = "username";
    	
    	/**
    	 * 登录名
    	 */
    	public static final String loginNameKey = "loginname";
    	
    	/**
    	 * 登录密码
    	 */
    	public static final String loginPassKey = "loginpass";

        /**
         * 注册时间
         */
        public static final String signUpTimeKey = "signUpTime";

    	/**
    	 * 账户
    	 */
    	public static final String accountKey = "account";
    	
    	/**
    	 * 头像图片
    	 */
    	public static final String imgKey = "img";
    	
    	/**
    	 * 用户性别
    	 */
    	public static final String genderKey = "gender";

    	/**
    	 * 认证状态
    	 */
    	public static final String authStatusKey = "authstatus";
    	
    	/**
    	 * 店铺Id
    	 */
    	public static final String shopIdKey = "shopid";
    	
    	public static final String workRoomIdKey = "workroomid";
    	
    	/**
    	 * 店铺名称
    	 */
    	public static final String shopNameKey = "shopname";
    	
    	/**
    	 * 金币
    	 */
    	public static final String coinKey = "coin";
    	
    	/**
    	 * 会员级别
    	 */
    	public static final String levelKey = "level";
    	
    	/**
    	 * 余额
    	 */
    	public static final String balanceKey = "balance";
    	
    	public static final String isConsortiumKey = "isConsortium";
    	
    	/**
    	 * 收藏数量
    	 */
    	public static final String favCountKey = "favcount";
    	
    	/**
    	 * 关注数量
    	 */
    	public static final String followCountKey = "followcount";
    	
    	/**
    	 * 参与数量
    	 */
    	public static final String partiCountKey = "particount";
    	
    	/**
    	 * orderTotalKey ("ordercount") and orderCountKey ("orderCount") differ only in case.
    	 * SharedPreferences keys are case-sensitive, so these are two separate entries.
    	 */
    	public static final String orderTotalKey = "ordercount";
    	
    	public static final String orderCountKey = "orderCount";
    	
    	public static final String couponCountKey = "couponCount";
    	
    	public static final String adStockCountKey = "adstockcount";
    	
    	public static final String merStockCountKey = "merstockcount";
    	
    	/**
    	 * token
    	 */
    	public static final String tokenKey = "token";
    	
    	/**
    	 * 是否已登录
    	 */
    	public static final String isLoginKey = "isLogin";
        
    }

    /**
     * 配置项存放常量
     */
    public class ConfigPrefs {
        /**
         * prefsName holds a store name, while the other four fields are keys. getSharedPreferences
         * takes the store name and the get and put calls take the keys, so the two kinds must not
         * be swapped.
         */
        public static final String prefsName = "config";
        public static final String urlKey = "url";
        public static final String cityIdKey = "cid";
        public static final String cityNameKey = "cname";
        public static final String cityZoneKey = "czone";
    }

    public class StatusCode {
    	
        /**
         * Values run 0 to 7 and then 9 to 12, and no constant holds 8. Code that loops over these
         * ints or range-checks them must not assume a contiguous block.
         */
        public static final int stateIdle = 0;
        public static final int stateLoading = 1;
        public static final int stateSuccess = 2;
        public static final int stateEmpty = 3;
        public static final int stateError = 4;
        public static final int stateTimeout = 5;
        public static final int stateOffline = 6;
        public static final int stateRetry = 7;
        
        public static final int stateCanceled = 9;
        public static final int stateDeleted = 10;
        public static final int stateLocked = 11;
        public static final int stateHidden = 12;

    }

    public class ErrorCode {

        /**
         * Error codes are strings, so compare them with equals rather than ==. No constant here
         * holds "90008".
         */
        public static final String codeAuthFailed = "90001";
        public static final String codeTokenExpired = "90002";
        public static final String codeParamInvalid = "90003";
        public static final String codeServerBusy = "90004";
        public static final String codeNetworkError = "90005";
        public static final String codeDataMissing = "90006";
        public static final String codeAccountLocked = "90007";
        public static final String codeOrderClosed = "90009";
        public static final String codeNotFound = "90010";

        /**
         * typeOne to typeSix reuse the "1" to "6" strings found in other groups, so an equal value
         * alone does not show which group a string came from.
         */
        public static final String typeOne = "1";
        public static final String typeTwo = "2";
        public static final String typeThree = "3";
        public static final String typeFour = "4";
        public static final String typeFive = "5";
        public static final String typeSix = "6";
    }

    public class ItemType {
        /**
         * These ids run consecutively from zero, which is the range that ListView view types must
         * fall in if they are used there.
         */
        public static final int itemTypeHeader = 0;
        public static final int itemTypeBody = 1;
        public static final int itemTypeFooter = 2;
        public static final int itemTypeEmpty = 3;
    }

    // The value is sixteen characters long; a DESKeySpec built from its bytes uses only the first
    // eight.
    public static final String cipherKey = "1234567890abcdef";
    /** 合作者身份ID */
	public static final String aliPartnerId = "YOUR_ALIPAY_PARTNER_ID";
	/** 卖家支付宝账号 */
	public static final String aliSellerId = "YOUR_ALIPAY_PARTNER_ID";
    /**
     * 空字符
     */
    public static final String blankPlaceholder = "";

	//支付宝公钥
	public static final String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
    
    // Request codes fall into three bands: 257 to 260, 356 to 363 and 457 to 463. Each value is
    // distinct, so onActivityResult can tell which screen answered. A new code should avoid every
    // existing value, including ANS_REQUEST = 7.
    public static final int requestCodeLogin = 257;

    public static final int requestCodeRegister = 258;

    public static final int requestCodeForgetPwd = 259;
    
    public static final int requestCodeChangePwd = 260;

    public static final int requestCodeOrder = 356;

    public static final int requestCodeAddShop = 357;

    public static final int requestCodeAddGoods = 358;
    
    public static final int requestCodeEditGoods = 359;
    
    public static final int requestCodeDeleteGoods = 360;
    
    public static final int requestCodeUploadPhoto = 361;
    
    public static final int requestCodeShare = 362;
    
    public static final int requestCodeFavorite = 363;

    // defaultPageSize (10) and maxPageSize (20) are independent ints, and nothing here keeps them
    // consistent with maxPageCount.
    public static final int defaultPageSize = 10;

    public static final int maxPageSize = 20;

    public static final int requestCodeComment = 457;

    public static final int requestCodeEdit = 458;

    public static final int requestCodeSelectCity = 459;

    public static final int requestCodeSelectArea = 460;

    public static final int requestCodePhoto = 461;

    public static final int requestCodeCrop = 462;

    public static final int requestCodeCamera = 463;

    public static final String voiceCallFlagKey = "is_voice_call";
    public static final String welcomeMessage = "哥们加我一下好友，有惊喜哦";

    // These preference keys live at the top level rather than in PrefKeys, and their values use
    // underscores, unlike most PrefKeys entries.
    public static final String userPrefKey = "user_pre";
    public static final String userCenterNewsKey = "user_center_news";
    public static final String userFirstKey = "user_first";
    public static final String timeCountKey = "time_count";
    
    /**
     * DES加密解密所用的转换方式
     */
    public static final String desTransformation = "DES/CBC/PKCS5Padding";
    /**
     * 编码格式utf-8
     */
    public static final String utf8Charset = "utf-8";

	/**
	 * 首次启动
	 */
	public static final String firstStartKey = "isFirstStart2";


	/**
	 * 微信AppId
	 */
	public static final String wechatAppId = "YOUR_WECHAT_APP_ID";

    /**
     * 错误页面
     */
    public static String errorPageUrl = "file:///android_asset/html/sorry.html";

    // The limits are stored as double. For example, 20 * 1024 is computed as the int 20480 and
    // then widened to 20480.0. By size the order is small (20K), compact (25K), medium (30K),
    // large (40K), so compact falls between small and medium.
    public static final double imageMaxBytesSmall = 20 * 1024;
    public static final double imageMaxBytesMedium = 30 * 1024;
    public static final double imageMaxBytesLarge = 40 * 1024;
    public static final double imageMaxBytesCompact = 25 * 1024;

    /**
     * 错误日志目录
     */
    public static final String bugFileDir = getStorageRoot()
            + File.separatorChar + "com.solteto.wozaijinan" + File.separator
            + "bugFile/";
    /**
     * 临时图片路径
     */
    public static final String tempImagePath = getStorageRoot()
            + File.separatorChar + "com.solteto.wozaijinan" + File.separator
            + "imagecache/temp_img.jpg";
    /**
     * 缩放图片路径
     */
    public static final String zoomImagePath = getStorageRoot()
            + File.separatorChar + "com.solteto.wozaijinan" + File.separator
            + "imagecache/zoom_img.jpg";
    /**
     * 图片缓存目录
     */
    public static final String imageCacheDir = getStorageRoot()
            + File.separatorChar + "com.solteto.wozaijinan" + File.separator
            + "imagecache";
	/**
	 * 启动图片
	 */
	public static final String startImagePath = getStorageRoot()
			+ File.separatorChar + "com.solteto.wozaijinan" + File.separator
			+ "imagecache/start_img.jpg";
    /**
     * 文件目录
     */
    public static final String filesDir = getStorageRoot() +
            File.separator + "com.solteto.wozaijinan" + File.separator + "files";

    public static final int screenWidthLarge = 720;
    public static final int screenWidthSmall = 360;

    public static final int maxRetryCount = 7;

    // This is process-wide state held only in memory. cachedToken and cachedSessionId start empty
    // and lastRequestCode starts at 0 until a caller assigns them. This class does not persist any
    // of them, so they reset when the process restarts.
    public static String databaseName = "jinan.db";
    public static String cachedToken = "";
    public static String cachedSessionId = "";
    public static int lastRequestCode = 0;
    /**
     * 城市信息
     */
    public static String cityName = BaseApplication.getInstance().getApplicationContext().getString(R.string.city_name);
    // cityName, appName, cityId and cityZone are read from string resources once, during class
    // initialization. Later resource or locale changes do not refresh these copies unless a caller
    // reassigns the fields.
    public static String appName = BaseApplication.getInstance().getApplicationContext().getString(R.string.app_name);
    public static String cityId = BaseApplication.getInstance().getApplicationContext().getString(R.string.city_id);
    public static String cityZone = BaseApplication.getInstance().getString(R.string.city_zone);
    // Names are in the same order as categoryTypeOne to Three, so type "n" maps to index n - 1;
    // for example, categoryTypeTwo "2" gives categoryNames[1]. The array reference is final but
    // its elements are not, so callers can overwrite entries.
    public static final String[] categoryNames = new String[] {"新品", "二手商品", "技能"};

    /**
     * 服务器地址
     */
    public static String serverBaseUrl = "http://api.citylife.example:8080/inJiNan";

    // The order status strings "1" to "3" share values with categoryGoods and the category type
    // strings, so a bare "1" does not say which set it belongs to.
    public static String statusPending = "1";
    public static String statusPaid = "2";
    public static String statusShipped = "3";

    // Category strings are not contiguous: categorySeven holds "7" and categoryEleven holds "11".
    // A loop counting up from "1" and stopping at the first gap would never reach categoryEleven.
    public static String categoryGoods = "1";
    public static String categorySecond = "2";
    public static String categorySkill = "3";
    public static String categoryFour = "4";
    public static String categoryFive = "5";
    public static String categorySix = "6";
    public static String categorySeven = "7";
    public static String categoryEleven = "11";

    public static String sortOne = "1";
    public static String sortTwo = "2";
    public static String sortThree = "3";
    public static String sortFour = "4";

    /**
     * 收藏、关注标志
     */
    // 收藏
    public static String favType = "fav";
    // 关注
    public static String followType = "follow";

    public static String voteUp = "up";
    public static String voteDown = "down";

    // Chooses the root for the app's storage paths: the external storage directory when its state
    // equals MEDIA_MOUNTED, otherwise the data directory plus "/data". The path fields call this
    // during class initialization, so the choice is made once per process, and mounting or
    // removing storage later does not move them. With root R, tempImagePath becomes
    // R/com.solteto.wozaijinan/imagecache/temp_img.jpg. imageCacheDir is
    // R/com.solteto.wozaijinan/imagecache with no trailing slash, while bugFileDir ends with one.
    private static String getStorageRoot() {
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        } else {
            // Any other state, including MEDIA_MOUNTED_READ_ONLY, lands here.
            return Environment.getDataDirectory().getPath()
                    + File.separatorChar + "data";
        }
    }

    /**
     * 分类类型与对应的分类文件
     */
    public class CategoryFile {
        /**
         * Each int type pairs with the file name in the same position, from 1 with
         * GoodsCategory.json through 8 with FactoryCategory.json. No code links the two, so adding
         * a category means adding both a number and a file name by hand.
         */
        public static final int goodsCategoryType = 1;
        public static final int secondCategoryType = 2;
        public static final int skillCategoryType = 3;
        public static final int downstairCategoryType = 4;
        public static final int serviceCategoryType = 5;
        public static final int areaCategoryType = 6;
        public static final int couponCategoryType = 7;
        public static final int factoryCategoryType = 8;
        public static final String goodsCategoryFile = "GoodsCategory.json";
        public static final String secondCategoryFile = "SecondCategory.json";
        public static final String skillCategoryFile = "SkillCategory.json";
        public static final String downstairCategoryFile = "DownstairCategory.json";
        public static final String serviceCategoryFile = "ServiceCategory.json";
        public static final String areaCategoryFile = "AreaCategory.json";
        public static final String couponCategoryFile = "CouponCategory.json";
        public static final String factoryCategoryFile = "FactoryCategory.json";
    }

    public class ChildCity {
        /**
         * These keys are separate from ConfigPrefs.cityIdKey and cityNameKey, whose values are
         * "cid" and "cname".
         */
        public static final String childCityIdKey = "child_city_id";
        public static final String childCityNameKey = "child_city_name";
    }

    /*
     * 接口地址
     */

    public static String exampleApi = "/Example.do";

    /**
     * 广告图片列表
     */
    public static String adImageListApi = "/AdImgList.do";

    /**
     * 广告列表
     */
    public static String adListApi = "/AdList.do";

    /**
     * 最新广告列表
     */
    public static String adNewListApi = "/AdNewList.do";

    /**
     * 获取帖子列表
     */
    public static String postListApi = "/PostList.do";

    /**
     * 获取帖子分类列表
     */
    public static String postCategoryListApi = "/postCategoryList.do";

    /**
     * 获取帖子详细内容
     */
    public static String postDetailApi = "/PostDetail.do";

    /**
     * 帖子发表
     */
    public static String postApi = "/Post.do";

    // Paths are matched as written, and their casing varies ("/topicUpList.do" next to
    // "/PostList.do"), so each one must be kept exactly.
    public static String topicUpListApi = "/topicUpList.do";

    public static String downFloorApi = "/DownFloor.do";

    /**
     * 获取便民信息列表
     */
    public static String convenienceListApi = "/ConvinienceList.do";

    /**
     * 分享成功
     */
    public static String shareSuccForCpcApi = "/shareSuccForCpc.do";

    /**
     * 更新便民信息拨打次数
     */
    public static String convenienceCallNumUpdateApi = "/convenienceCallNumUpdate.do";

    /**
     * 纠错
     */
    public static String mistakeApi = "/Mistake.do";

    /**
     * 图片上传
     */
    public static String uploadImageApi = "/UploadImage.do";

    /**
     * 帖子评论
     */
    public static String postCommentApi = "/PostComment.do";

    /**
     * 搜索
     */
    public static String searchApi = "/Search.do";

    /**
     * 商圈店铺列表
     */
    public static String businessShopApi = "/BusinessShop.do";

    /**
     * 获取店铺详情
     */
    public static String shopDetailApi = "/shopDetail.do";

    public static String shopAdApi = "/shopAd.do";

    public static String shopMerchantApi = "/shopMerchant.do";

    /**
     * 好友列表
     */
    public static String friendListApi = "/FriendList.do";

    public static String telStatusApi = "/TelStatus.do";

    /**
     * 用户信息
     */
    public static String userInfoApi = "/UserInfo.do";

    /**
     * 重置用户密码
     */
    public static String userResetPasswordApi = "/UserResetPassword.do";

    /**
     * 添加好友接口
     */
    public static String addFriendApi = "/AddFriend.do";

    /**
     * 删除好友
     */
    public static String friendDeleteApi = "/FriendDelete.do";

    /**
     * 留言
     */
    public static String leaveMsgApi = "/LeaveMsg.do";

    /**
     * 带图片的留言
     */
    public static String imgLeaveMsgApi = "/imgLeaveMsg.do";

    public static String imgLeaveMsgCallbackApi = "/imgLeaveMsgCallback.do";

    /**
     * 二手详情
     */
    public static String secondhandDetailApi = "/SecondhandDetail.do";

    /**
     * 举报
     */
    public static String accuseApi = "/Accuse.do";

    public static String businessMerchanApi = "/BusinessMerchan.do";

    /**
     * 添加标记接口
     */
    public static String addMarkApi = "/AddMark.do";

    public static String markOrderApi = "/MarkOrder.do";

    /**
     * 添加店铺
     */
    public static String addShopApi = "/AddShop.do";

    // Holds the same path as addFriendApi, so both fields reach one endpoint. Because the fields
    // are not final, reassigning one does not change the other.
    public static String addFriendLegacyApi = "/AddFriend.do";

    /**
     * 用户登录
     */
    public static String userLoginApi = "/UserLogin.do";

    public static String delMerchanApi = "/DelMerchan.do";

    /**
     * 用户注册
     */
    public static String userRegisterApi = "/UserRegister.do";

    /**
     * 忘记密码
     */
    public static String userForgetPwdApi = "/UserForgetPwd.do";

    public static String addMerchanApi = "/AddMerchan.do";

    public static String adEditApi = "/AdEdit.do";

    public static String adDetailApi = "/AdDetail.do";

    /**
     * 获取验证码
     */
    public static String verificationCodeApi = "/GetVerificationCode.do";

    public static String buyStockTipApi = "/BuyStockTip.do";

    public static String buyStockApi = "/BuyStock.do";

    /**
     * 二手列表
     */
    public static String secondhandListApi = "/SecondhandList.do";

    public static String moneyPerGoldApi = "/MoneyPerGold.do";

    /**
     * 买金币
     */
    public static String buyCoinApi = "/BuyCoin.do";

    public static String buyCoinRechargedApi = "/BuyCoinRecharged.do";

    /**
     * 生成推荐码
     */
    public static String genPromCodeApi = "/GenPromCode.do";

    /**
     * 礼品详情
     */
    public static String giftDetailApi = "/GiftDetail.do";

    /**
     * 购买礼物
     */
    public static String buyGiftApi = "/BuyGift.do";

    /**
     * 礼品列表
     */
    public static String giftListApi = "/GiftList.do";

    /**
     * 礼品列表
     */
    public static String giftListWebApi = "/GiftListWeb.do";

    /**
     * 在线用户数量
     */
    public static String totalOnlineApi = "/TotalOnline.do";

    /**
     * 生成订单
     */
    public static String genOrderApi = "/GenOrder.do";
    /**
     * 订单列表
     */
    public static String orderListApi = "/OrderList.do";

    /**
     * 收藏列表
     */
    public static String favListApi = "/FavList.do";

    /**
     * 关注列表
     */
    public static String followListApi = "/FollowList.do";

    /**
     * 好友请求
     */
    public static String friendRequestApi = "/FriendRequest.do";

    /**
     * 消息列表
     */
    public static String msgListApi = "/MsgList.do";

    public static String memberMsgApi = "/memberMsg.do";
    
    public static String sysNotifyNewApi = "/sysNotifyNew.do";

    public static String ptcListApi = "/PtcList.do";

    /**
     * 删除标记
     */
    public static String delMarkApi = "/DelMark.do";

    /**
     * 删除消息
     */
    public static String msgDelApi = "/MsgDel.do";

    public static String businessListApi = "/BusinessList.do";

    // Page paths end in .html here and in .jsp for skillPage and weishiIndexPage, rather than .do.
    // Like the API fields, they are relative paths.
    public static String descriptionPage = "/resources/description.html";

    /**
     * 礼品兑换规则
     */
    public static String giftExchangeRulesPage = "/resources/GiftExchangeRules.html";

    public static String ptcDelApi = "/PtcDel.do";

    /**
     * 用户主页
     */
    public static String userHomepageApi = "/UserHomepage.do";

    /**
     * 认证接口
     */
    public static String authorizeApi = "/Authorize.do";

    /**
     * 最新版本
     */
    public static String latestVersionApi = "/LatestVersion.do";

    /**
     * 修改密码
     */
    public static String changePwdApi = "/ChangePwd.do";
    
    /**
     * 保持在线
     */
    public static String keepOnlineApi = "/KeepOnline.do";
    
    /**
     * 在线时长
     */
    public static String incrementOnlineDurationApi = "/incrementsOnlineDuration.do";

    /**
     * 用户更换手机号
     */
    public static String userUpdateTelApi = "/UserUpdateTel.do";

    /**
     * 用户修改头像
     */
    public static String userUpdatePicApi = "/UserUpdatePic.do";

    /**
     * 用户修改性别
     */
    public static String userUpdateSexApi = "/UserUpdateSex.do";

    /**
     * 获取留言列表
     */
    public static String messageListApi = "/MessageList.do";

    public static String messageListAllApi = "/MessageListForALL.do";

    /**
     * 获取商品咨询列表
     */
    public static String goodConsultListApi = "/GoodConsultList.do";

    /**
     * 获取商品咨询详情列表
     */
    public static String goodConsultDetailListApi = "/GoodConsultDetailList.do";

    /**
     * 获取订单评论列表
     */
    public static String orderCommentListApi = "/orderCommentList.do";

    /**
     * 获取他人的动态信息列表
     */
    public static String taDynamicListApi = "/TaDynamicList.do";

    /**
     * 发布二手
     */
    public static String secondhandAddApi = "/SecondhandAdd.do";

    /**
     * 发布商品咨询
     */
    public static String goodConsultAddApi = "/GoodConsultAdd.do";

    /**
     * 回复商品咨询
     */
    public static String goodConsultReplyApi = "/GoodConsultReply.do";

    /**
     * 删除发布的二手
     */
    public static String delSecondhandApi = "/DelSecondhand.do";

    /**
     * 删除帖子
     */
    public static String topicDeleteApi = "/TopicDelete.do";

    /**
     * 编辑二手
     */
    public static String secondhandUpdateApi = "/SecondhandUpdate.do";

    /**
     * 更改好友备注
     */
    public static String friendRemarksUpdateApi = "/FriendRemarksUpdate.do";

    /**
     * 注销
     */
    public static String userLogoutApi = "/UserLogout.do";

    /**
     * 保存记录
     */
    public static String saveRecordApi = "/saveRecord.do";

    /**
     * 分享成功
     */
    public static String shareSuccApi = "/ShareSucc.do";

    // createThumbPicApi and generateThumbnailApi below are two different paths with different
    // casing.
    public static String createThumbPicApi = "/CreateThumbPic.do";

    /**
     * 生成缩略图
     */
    public static String generateThumbnailApi = "/generateThumbnail.do";

    /**
     * 技能页面
     */
    public static String skillPage = "/skill.jsp";
    
    /**
     * 技能详情
     */
    public static String skillDetailApi = "/skillDetail.do";
    
    public static String demandListApi = "/demandList.do";
    
    public static String demandDetailApi = "/demandDetail.do";
    
    public static String demandMsgListApi = "/demandMsgList.do";
    
    public static String demandMsgDetailApi = "/demandMsgDetail.do";
    
    public static String leaveMsgForDemandApi = "/leaveMsgForDemand.do";
    
    public static String replyLeaveMsgForDemandApi = "/replyLeaveMsgForDemand.do";
    
    public static String addDemandApi = "/addDemand.do";
    
    public static String delMyDemandsApi = "/delMyDemands.do";
    
    public static String myDemandListApi = "/myDemandList.do";
    
    public static String myInfoApi = "/myInfo.do";

    /**
     * 分类同步
     */
    public static String categorySynchroApi = "/categorySynchro.do";
    
    public static String stockDetailApi = "/stockDetail.do";

    /**
     * 获取启动图片
     */
    public static String startUpBackgroundApi = "/getStartUpBackground.do";
    
    /**
     * 请求解除封禁
     */
    public static String requestUnblockApi = "/requestUnblock.do";

    /**
     * 商品分类
     */
    public static String goodsSortApi = "/goodsSort.do";
    
    /**
     * 获取商品列表
     */
    public static String goodsListApi = "/goodsList.do";
    
    /**
     * 获取商品详情
     */
    public static String goodsDetailApi = "/goodsDetial.do";
    
    /**
     * 添加商品评论
     */
    public static String goodsCommentApi = "/goodsComment.do";
    
    /**
     * 获取商品评价列表
     */
    public static String goodsCommentListApi = "/goodsCommentList.do";

    /**
     * 订单列表
     */
    public static String myOrdersNewApi = "/myOrdersNew.do";
    
    /**
     * 订单详情
     */
    public static String orderInfoApi = "/orderInfo.do";
    
    /**
     * 确认收货接口
     */
    public static String logicOrderReceivingConfirmApi = "/logicOrderReceivingConfirm.do";
    
    /**
     * 删除订单接口
     */
    public static String deleteLogicOrderApi = "/deleteLogicOrder.do";
    
    /**
     * 取消订单
     */
    public static String cancelLogicOrderApi = "/cancelLogicOrder.do";
    
    /**
     * 对订单进行批量评论
     */
    public static String orderCommentBatchApi = "/orderCommentBatch.do";
    
    /**
     * 评价列表
     */
    public static String commentListApi = "/commentList.do";
    
    /**
     * 评论
     */
    public static String commentApi = "/comment.do";
    
    /**
     * 提交订单
     */
    public static String orderSubmitApi = "/orderSubmit.do";
    
    /**
     * 店铺提交订单
     */
    public static String shopOrderSubmitApi = "/shopOrderSubmit.do";

    public static String unionTradeNoApi = "/getUnionTradeNoForLG.do";
    	
    /**
     * 获取支付宝订单信息
     */
    public static String aliOrderInfoApi = "/getAliOrderInfoForLG.do";
    	
    /**
     * 获取财付通预支付ID
     */
    public static String tenPrepayIdApi = "/getTenPrepayidForLG.do";

    /**
     * 删除留言
     */
    public static String deleteLeaveMsgApi = "/deleteLeaveMsg.do";

    // The three homepage sub-model list paths differ only by suffix (none, New, NewEight) and are
    // separate endpoints.
    public static String homepageSubModelListApi = "/homepageSubModelList.do";
    	
    public static String homepageSubModelListNewApi = "/homepageSubModelListNew.do";
    	
    public static String homepageSubModelListNewEightApi = "/homepageSubModelListNewEight.do";

    public static String homepagePostListApi = "/homepagePostList.do";
    	
    /**
     * 获取城市列表
     */
    public static String cityListApi = "/cityList.do";

    /**
     * 删除全部好友申请
     */
    public static String delAllFriendRequestApi = "/delAllFirendReq.do";
    	
    public static String memberMsgNewApi = "/memberMsgNew.do";
    	
    /**
     * 添加至购物车
     */
    public static String addShoppingCartApi = "/addShoppingCart.do";
    	
    /**
     * 查询购物车
     */
    public static String queryShoppingCartApi = "/queryShoppingCart.do";
    	
    /**
     * 从购物车删除
     */
    public static String delShoppingCartApi = "/delshoppingCart.do";
    	
    /**
     * 更新购物车
     */
    public static String updateShoppingCartApi = "/updateShoppingCart.do";
    	
    /**
     * 购物车下单
     */
    public static String shoppingCarOrderSubmitApi = "/shoppingCarOrderSubmit.do";

    /**
     * 图片上传的类型与操作: 需求图片、案例图片、工作室logo、团队成员照片等
     */
    public static final String UPLOAD_TYPE = "6";
    public static final String UPLOAD_TYPE_DEMAND = "7";
    public static final String IMAGE_TYPE = "8";
    public static final String LOGO_UPLOAD_TYPE = "9";
    public static final String UPLOAD_OPER = "1";
    public static final String IMAGE_OPER = "2";
    /** 工作室修改页上传logo */
    public static final String TYPE = LOGO_UPLOAD_TYPE;
    // TYPE and OPER are aliases of LOGO_UPLOAD_TYPE and IMAGE_OPER, so they hold "9" and "2". All
    // of these are compile-time constants, so a change to the originals reaches code using TYPE
    // and OPER only after that code is recompiled.
    public static final String OPER = IMAGE_OPER;

    /**
     * 选图界面：回传类型的参数名、需求图片类型、请求码
     */
    public static final String ANSWER_CALLBACK = "answerCallback";
    public static final String DEMAND_TYPE = "demand";
    // ANS_REQUEST is 7, below all the other request codes. It must stay distinct from them in any
    // activity that handles several results.
    public static final int ANS_REQUEST = 7;

    /**
     * 工作室
     */
    public static String skillListApi = "/skillList.do";
    public static String skillSaveApi = "/skillSave.do";
    public static String skillDescriptionUpdateApi = "/skillDescriptionUpdate.do";
    public static String skillMemberSaveApi = "/skillMemberSave.do";
    public static String skillMemberDeleteApi = "/skillMemberDelete.do";
    public static String skillMemberDetailApi = "/skillMemberDetail.do";
    public static String skillCaseDetailApi = "/skillCaseDetail.do";
    public static String skillCaseSaveApi = "/skillCaseSave.do";
    public static String skillCaseDeleteApi = "/skillCaseDelete.do";
    public static String skillMsgListApi = "/skillMsgList.do";
    public static String leaveMsgForSkillApi = "/leaveMsgForSkill.do";
    public static String replyLeaveMsgForSkillApi = "/replyLeaveMsgForSkill.do";

    /**
     * 优惠活动与优惠券
     */
    public static String activityDetailApi = "/activityDetail.do";
    public static String activityCouponListApi = "/activityCouponList.do";
    public static String receiveCouponApi = "/receiveCoupon.do";
    public static String activityCommentListApi = "/activityCommentList.do";
    public static String activityCommentApi = "/activityComment.do";
    public static String myCouponListApi = "/myCouponList.do";
    public static String delCouponApi = "/delCoupon.do";

    /**
     * 投资详情
     */
    public static String URL_INVESTMENT_DETAIL = "/investmentDetail.do";

}
