/*
 * Drives the home screen: a pull-to-refresh feed list whose header holds a rotating ad gallery
 * with position dots, a grid of navigation items and an auto-scrolling strip of promo tiles, plus
 * an area selector, an avatar badge and an online counter. onRefresh starts five background tasks
 * (online count, ads, home models, first feed page, area list). Each one fills its own list field
 * and view on the UI thread. onLoadMore and the scroll listener fetch later feed pages using the
 * shared page, pageCount, timeLimit, hasMore and isLoadingMore fields. Location callbacks,
 * auto-login and the user info task update the application's settings and user object, and the
 * chat broadcast receivers refresh the unread badge. initViews must run before any task result or
 * receiver arrives, because those callbacks write straight into the views.
 */
package com.solteto.wozaijinan.ui;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.AdListParser;
import com.solteto.wozaijinan.api.CategoryParser;
import com.solteto.wozaijinan.api.HomeModelApi;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.OnlineCountParser;
import com.solteto.wozaijinan.api.PostListJson;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.AdItem;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.AreaResult;
import com.solteto.wozaijinan.data.HomeData;
import com.solteto.wozaijinan.data.NavItem;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.hxchat.helper.ChatHelper;
import com.solteto.wozaijinan.service.UpdateService;
import com.solteto.wozaijinan.ui.adapter.AreaSpinnerAdapter;
import com.solteto.wozaijinan.ui.adapter.FirstPageListAdapter;
import com.solteto.wozaijinan.ui.adapter.NavListAdapter;
import com.solteto.wozaijinan.ui.business.AdWebViewActivity;
import com.solteto.wozaijinan.ui.business.FactoryDetailsActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;
import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.ui.gallery.GalleryAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.ui.life.CompanyActivityDetils;
import com.solteto.wozaijinan.ui.life.JiNanbaActivityDetils;
import com.solteto.wozaijinan.ui.video.VideoListWebViewActivity;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImLoginManager;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.RoundedImageView;
import com.solteto.wozaijinan.widget.XListView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the list's refresh and load-more listener; both callbacks share page, isLoadingMore
 * and hasMore with FeedListTask, so a refresh resets the paging that load-more advances.
 */
public class MainActivity extends BaseActivity implements XListView.IXListViewListener{
	private Resources resources;
	//当前子城市参数
	Map<String,String>childCityParams;
	//滚动的网络视图
	private ZqGallery promoGallery;
	private GalleryAdapter promoAdapter;
	/**
	 * Ads shown by the gallery. AdListTask replaces this reference, so the adapter is given the
	 * new list each time, and both the carousel handler and the ad click listener index into it.
	 */
	List<AdItem> adList = new ArrayList<AdItem>();
	List<NavItem> navList = new ArrayList<NavItem>();
	/**
	 * Promo tiles for the horizontal strip. Each tile's index in this list is also the view id
	 * given to its layout in showPromos, which is how a click finds its item.
	 */
	List<NavItem> promoList = new ArrayList<NavItem>();
	/**
	 * One dot per ad, rebuilt by showDots; the gallery selection listener lights the dot whose
	 * index equals the selected position.
	 */
	List<ImageView>dotViews = new ArrayList<ImageView>();
	private NavListAdapter navAdapter;
	private GridView navGrid;
	private LinearLayout galleryBottom;
	private LinearLayout centerNavContainer;
	/**
	 * True while a feed page request is being set up or is in flight. onLoadMore returns early
	 * while it is set, and stopLoading clears it.
	 */
	private boolean isLoadingMore;
	/**
	 * Feed page to request, starting at 1. onRefresh resets it to 1, and onLoadMore increments it
	 * before starting FeedListTask.
	 */
	private int page = 1;
	/**
	 * Value returned by the server with each feed page; it is echoed back only on load-more
	 * requests and sent empty on a refresh.
	 */
	private String timeLimit = "";
	/**
	 * Total number of feed pages reported by the server; FeedListTask compares it with page to set
	 * hasMore.
	 */
	private int pageCount;
	private boolean hasMore;
	private FrameLayout adLayout;
	private View header;
	XListView listView;
	/**
	 * Created on demand by AdListTask. onDestroy clears its messages and nulls it, and the
	 * carousel stops rescheduling once it is null.
	 */
	Handler adHandler;
	/**
	 * Non-null only while a promo strip scroll cycle is pending. The handler nulls it itself when
	 * the cycle ends, which lets HomeDataTask start a new cycle later.
	 */
	private Handler navScrollHandler;
	private HorizontalScrollView centerNavScroll;
	private FirstPageListAdapter feedAdapter;
	List<PostItem> feedList = new ArrayList<PostItem>();
	private RoundedImageView goToCenter;
	ImageView goToTop;
	private ImageView centerMsgIcon = null;
	private TextView onlinePersons;
	private SharedPreferences userPrefs;
	private ImageLoaderHelper centerPlaceholder;
	private ImageLoaderHelper productPlaceholder;
	TextView appNameText;
	TextView selectAreaText;
	private RelativeLayout areaLayout;
	 PopupWindow areaPopup;
	private ListView areaList;
	private LinearLayout onlineLayout;
	private ImLoginManager sessionHelper=null;
	private NewMessageReceiver messageReceiver;
	private FriendRequestReceiver friendRequestReceiver;
	ChatHelper chatHelper=null;
	private UserInfo currentUser = null;
	Animation rotateAnimation;
	/**
	 * Area choices used by the popup and by the location match. AdListTask does not touch it;
	 * AreaListTask fills it with the main city entry first, followed by the server's areas.
	 */
	List<AreaItem>cities;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		resources = this.getResources();
		childCityParams = new HashMap<String, String>();
		childCityParams.put("child_city_id", AppConfig.cityId);
		childCityParams.put("child_city_name", AppConfig.cityName);
		BaseApplication.getInstance().setSettings(childCityParams);
		startLocation();
		userPrefs = getSharedPreferences("user_pre", MODE_PRIVATE);//获取偏好设置
		// the utils class for im operate
		sessionHelper = BaseApplication.getInstance().getAppHelper();
		chatHelper = ChatHelper.getInstance(this);
		initViews();
		// Auto-login reuses the stored login name and plain password; LoginTask hashes the
		// password before sending it.
		if (userPrefs.getBoolean("IsAutoLogin", false)) {
			new LoginTask().execute(userPrefs.getString("loginname", ""),
					userPrefs.getString("loginpass", ""));
		}
		//启动检测版本更新服务
		startService(new Intent(this, UpdateService.class));
		// The location listener and the area popup iterate this list. Until AreaListTask fills it,
		// it stays empty, so no reported district can match.
		cities = new ArrayList<AreaItem>();
		// Asks the list to refresh itself; the feed and header data are loaded by the tasks that
		// onRefresh starts.
		listView.autoRefresh();
		
		sessionHelper.autoLogin();
		// 注册透传消息和新消息的广播接收者
		registerCmdReceiver();
		registerMessageReceiver();
	}
	/**
	 * Registers for the chat manager's new-message broadcast at priority 1. NewMessageReceiver
	 * aborts the broadcast once it has handled it, so receivers ordered after it do not get it.
	 */
	private void registerMessageReceiver (){
		messageReceiver = new NewMessageReceiver();
		IntentFilter intentFilter = new IntentFilter(
				EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		intentFilter.setPriority(1);
		this.registerReceiver(messageReceiver,
				intentFilter);
		EMChat.getInstance().setAppInited();

	}
	/**
	 * Registers two receivers on the same command-message filter at priority 3.
	 * chatMessageReceiver aborts the broadcast, which stops delivery to any receiver ordered after
	 * it.
	 */
	private void registerCmdReceiver(){
		IntentFilter cmdIntentFilter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
		cmdIntentFilter.setPriority(3);
		friendRequestReceiver = new FriendRequestReceiver(this);
		registerReceiver(friendRequestReceiver, cmdIntentFilter);
		registerReceiver(chatMessageReceiver, cmdIntentFilter);
		EMChat.getInstance().setAppInited();
	}
	@Override
	protected void onResume() {
		super.onResume();
		currentUser = BaseApplication.getInstance().getUserInfo();
		if (currentUser != null) {
			String img = currentUser.getImg();
			// An empty image URL skips the load, so the view keeps what it already shows.
			if (!"".equals(img)) {
				centerPlaceholder.displayImage(img, goToCenter);
			}
		} else {
			goToCenter.setImageResource(R.drawable.btn_wodezhongxin1);
		}
		new UserInfoTask().execute();
		//更新当前用户头像及消息提示数字
		refreshHeader(currentUser);
	}

	
	//开始定位
	private void startLocation(){
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//打开gps
		// Address type all makes the returned location include address parts, among them the
		// district that the listener matches against cities.
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	private void initViews() {
		appNameText = (TextView) findViewById(R.id.app_name_txt);
		appNameText.setText(getResources().getString(R.string.app_name));
		selectAreaText = (TextView) findViewById(R.id.select_area_txt);
		areaLayout = (RelativeLayout) findViewById(R.id.area_layout);
		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.textview_rotation);
		rotateAnimation.setFillAfter(true);
		areaLayout.setOnClickListener(new ShowDropDownListener(this));
		centerPlaceholder = new ImageLoaderHelper(R.drawable.btn_wodezhongxin1);
		productPlaceholder = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		goToCenter = (RoundedImageView) findViewById(R.id.go_to_center);
		centerMsgIcon = (ImageView) findViewById(R.id.center_msg_iv);
		// With no stored user, a tap opens login and passes this class as the redirect target;
		// otherwise it opens the personal center.
		goToCenter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentUser == null) {
					Intent i = new Intent(MainActivity.this, LoginActivity.class);
					i.putExtra("redirect", MainActivity.class);
					MainActivity.this.startActivity(i);
				} else {
					new OpenMyCenterListener(MainActivity.this).onClick(v);
			    }
			}
		});
		goToTop = (ImageView) findViewById(R.id.go_to_top);
		goToTop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jumps to the top row and hides the button at once, without waiting for the next
				// scroll callback.
				listView.setSelection(0);
				goToTop.setVisibility(View.GONE);

			}
		});
		listView = (XListView) findViewById(R.id.listview);
		header = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.activity_main_header, null);
		// The header holds the ad gallery, the navigation grid and the promo strip, which are all
		// looked up inside it further down.
		listView.addHeaderView(header);
		onlineLayout = listView.getOnLineLayout();
		onlineLayout.setVisibility(View.VISIBLE);
		feedAdapter = new FirstPageListAdapter(MainActivity.this, feedList);
		listView.setAdapter(feedAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The null check below skips positions that hold no post item, such as header
				// rows.
				PostItem post = (PostItem) listView.getItemAtPosition(position);
				if(null != post){
					Intent intent = new Intent(MainActivity.this,
							JiNanbaActivityDetils.class);
					intent.putExtra("postid", post.getId());
					startActivity(intent);
				}
			}
			
		});
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The button shows whenever the first visible row is not row 0, including when
				// only the header is partly scrolled off.
				if (firstVisibleItem != 0) {
					goToTop.setVisibility(View.VISIBLE);
				} else {
					goToTop.setVisibility(View.GONE);
				}
				// Prefetches when the last visible row is within four rows of the end of a list
				// longer than 8 rows. Example: total 20, first 13 and 4 visible gives 17 > 16, so
				// the next page loads. onLoadMore ignores repeat calls while a load is running.
				if ((firstVisibleItem + visibleItemCount) > totalItemCount - 4
						&& totalItemCount > 8 && hasMore) {
					onLoadMore();
				}

			}

		});

		adLayout = (FrameLayout) header
				.findViewById(R.id.ad_layout);
		promoGallery = (ZqGallery) header
				.findViewById(R.id.promote_gallery);
		galleryBottom = (LinearLayout) header
				.findViewById(R.id.gallery_bottom);
		promoAdapter = new GalleryAdapter(MainActivity.this, adList, (float) 3.2);

		promoGallery.setOnItemSelectedListener(new OnItemSelectedListener() {//选择广告滚动的图片时
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// dotIndex - 1 equals position, so the dot with the same index as the selected ad
				// is lit and every other dot is reset.
				int dotIndex = position + 1;
				for (int i = 0; i < dotViews.size(); i++) {
					if (i == dotIndex -1) {
						dotViews.get(i).setImageResource(R.drawable.tubiao_baidian1);
					} else {
						dotViews.get(i).setImageResource(R.drawable.tubiao_baidian);
					}
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});



		promoGallery.setAdapter(promoAdapter);
		AdItemClickListener itemClickListener = new AdItemClickListener();
		promoGallery.setOnItemClickListener(itemClickListener);
		navGrid = (GridView) header.findViewById(R.id.nav_grid);
		// The grid starts from the cached menu items, filtered to the fixed ids. HomeDataTask
		// later refills navList with the full server list and caches a filtered copy.
		navList = filterPromos(BaseApplication.getInstance().getMenuItems());
		navAdapter = new NavListAdapter(this, navList);
		navGrid.setAdapter(navAdapter);
		navGrid.setOnItemClickListener(new MainItemClickListener(this));
		centerNavScroll = (HorizontalScrollView) header
				.findViewById(R.id.center_nav_hsv);
		centerNavContainer = (LinearLayout) header
				.findViewById(R.id.center_nav_container);
		onlinePersons = (TextView)(onlineLayout.findViewById(R.id.online_persons));

	}
	
	
	/**
	 * Builds a new focusable, full-width popup over the current cities each time it is called;
	 * this method does not display it. On dismiss, the area text replays the rotation animation,
	 * and choosing an area is handled by CityItemClickListener.
	 */
	protected void showAreaPopup() {
		View view = getLayoutInflater().inflate(R.layout.spinner_area_item_layout, null);
		areaList = (ListView) view.findViewById(R.id.pop_list);
		AreaSpinnerAdapter adapter = new AreaSpinnerAdapter(this, cities);
		areaList.setAdapter(adapter);

		// 创建一个PopuWidow对象
		areaPopup = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		areaPopup.setTouchable(true);
		areaPopup.setOutsideTouchable(true);
		// A background drawable is set so that outside touches can dismiss the popup; the null
		// bitmap leaves that background empty.
		areaPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		areaPopup.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				selectAreaText.startAnimation(rotateAnimation);
			}
		});
		areaList.setOnItemClickListener(new CityItemClickListener(this));
	
	}
	

	/* 保存Activity销毁前的状态 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Copies the logged-in user's fields into user_pre and marks isLogin true in a single commit.
	 * imidpwd is the MD5 of the loginpass value already stored in the preferences, not a value
	 * from the user object.
	 */
	public void saveUserPrefs(UserInfo user) {
		Editor edit = userPrefs.edit();
		edit.putString("userid", user.getUserId());// Is userid
		edit.putString("username", user.getUsername());
		edit.putString("account", user.getAccount());// user account
		edit.putString("signUpTime", user.getSignUpTime());
		edit.putString("img", user.getImg());
		edit.putString("gender", user.getGender());
		edit.putString("authstatus", user.getAuthStatus()); // user authstatus
		edit.putString("shopid", user.getShopId());
		edit.putString("shopname", user.getShopName());
		edit.putString("workroomid", user.getWorkroomId()); // user workroomid
		edit.putString("coin", user.getCoin());
		edit.putInt("level", user.getLevel()); // user level;
		edit.putString("balance", user.getBalance());//用户余额
		edit.putString("msgcount", user.getMsgCount());
		edit.putString("followcount", user.getFollowCount());
		edit.putString("followcount", user.getFollowerCount());
		edit.putString("particount", user.getPartiCount());
		edit.putString("ordercount", user.getOrderCountStr());
		edit.putInt("orderCount", user.getOrderCount());
		edit.putInt("couponCount", user.getCouponCount());
		// The stock counts arrive as strings and are stored as ints through AppUtils.parseInteger.
		edit.putInt("adstockcount", AppUtils.parseInteger(user.getAdStockCount()));//展位数
		edit.putInt("merstockcount", AppUtils.parseInteger(user.getMerStockCount())); //商品数
		edit.putString("token", user.getToken());
		edit.putBoolean("isLogin", true);
		edit.putString("originalvip", user.getOriginalVip());
		edit.putString("imid", user.getImId());
		//保存imid密码
		edit.putString("imidpwd", CryptoUtil.md5(userPrefs.getString("loginpass", "")));
		edit.commit();
	}

	/**
	 * Does nothing when user is null, so a logged-out state leaves the badge as it is. Example: 2
	 * unread chats, 1 order and 0 notices total 3, so the badge shows; a total of 0 hides it.
	 */
	private void refreshHeader(UserInfo user) {
		if (user != null) {
			centerPlaceholder.displayImage(user.getImg() , goToCenter);
			int chatUserCount = 0;
			// Unread chat messages are counted only while the chat connection is up. The count is
			// also copied into the user object as a string.
			if (EMChatManager.getInstance().isConnected()) {
				chatUserCount = EMChatManager.getInstance().getUnreadMsgsCount();
				user.setChatMsgCount("" + chatUserCount);
				//总数
				chatUserCount = chatUserCount + 0;
			}
			int totalMsgCount = chatUserCount + user.getOrderCount() + user.getUnreadNoticeCount();
			if (totalMsgCount > 0) {
				centerMsgIcon.setVisibility(View.VISIBLE);
			} else {
				centerMsgIcon.setVisibility(View.GONE);
			}
		}
	}
	

	/**
	 * Refreshes the logged-in user from the server on each resume. Any exception in the request is
	 * logged and gives a null result.
	 */
	class UserInfoTask extends AsyncTask<Void, Void, UserInfo> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected UserInfo doInBackground(Void... params) {
			UserInfo user = null;
			JSONObject postParams = new JSONObject();
			try {
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);
				UserInfo currentUser = BaseApplication.getInstance()
						.getUserInfo();
				if (currentUser != null) {
					postParams.put("uid", currentUser.getUserId());
					postParams.put("token", currentUser.getToken());
				} else {
					postParams.put("uid", "");
					postParams.put("token", "");
				}
				postParams.put("byuid", "");
				postParams.put("byphone", "");
				postParams.put("byusername", "");

				user = UserApi.fetchUserInfo(postParams);
			} catch (Exception e) {
				Log.e("message", e.getMessage() + "");
			}
			return user;
		}

		@Override
		protected void onPostExecute(UserInfo user) {
			try {
				if (user != null
						&& "1".equals(user.getState())) {
					// The chat count comes from preferences, while the order, coupon and notice
					// counts come from the fresh server result.
					if (userPrefs.getInt("chatmsgcount", 0) > 0
							|| user.getOrderCount() > 0
							|| user.getCouponCount() > 0 || user.getUnreadNoticeCount() > 0) {
						centerMsgIcon.setVisibility(View.VISIBLE);
					}
					UserInfo currentUser = BaseApplication.getInstance().getUserInfo();
					if (currentUser != null) {
						user.setToken(currentUser.getToken());
					}
					BaseApplication.getInstance().setUserInfo(user);
					SharedPreferences pref = getSharedPreferences("user_pre",
							MODE_PRIVATE);
					Editor edit = pref.edit();
					edit.putString("img", user.getImg());
					edit.putString("gender", user.getGender());
					edit.putString("authstatus", user.getAuthStatus());
					edit.putString("coin", user.getCoin());// user coin
					edit.putInt("level", user.getLevel()); // user level
					edit.putString("balance", user.getBalance());// user balance
					edit.putInt("isConsortium", user.getIsConsortium()); 
					edit.putString("telephone", user.getTelephone());
					edit.putString("ordercount", user.getOrderCountStr());
					edit.putInt("orderCount", user.getOrderCount());
					edit.putInt("couponCount", user.getCouponCount());
					edit.putInt("adstockcount", AppUtils.parseInteger(user.getAdStockCount()));
					edit.putInt("merstockcount", AppUtils.parseInteger(user.getMerStockCount()));
					edit.putString("aid", user.getAid());
					edit.commit();
				}
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * 循环滚动广告
	 */
	private class AdCarouselHandler extends Handler {
		/**
		 * Each message selects index arg1 modulo the ad count. When there are at least two ads, it
		 * posts the next index 4 seconds later, which forms one rotation chain. Example: with 3
		 * ads, arg1 5 selects 2 and sends 3, which then selects 0. The chain stops when the list
		 * empties or adHandler is nulled.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (adList == null || adList.size() == 0) {
				return;
			}
			int index = msg.arg1 % adList.size();
			Message carouselMsg = new Message();
			carouselMsg.what = 1;
			promoGallery.setSelection(index);
			if (adList.size() > 1) {
				carouselMsg.arg1 = index + 1;
				if (adHandler != null) {
					adHandler.sendMessageDelayed(carouselMsg, 4000);
				}
			}
		}
	}

	private class NavScrollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Three or fewer tiles fit on screen, since each tile is sized to a third of the
			// screen width, so they are not scrolled.
			if (promoList.size() <= 3) {
				return;
			}
			// Messages still queued after a cycle ended, when this field was set to null, are
			// dropped here.
			if (navScrollHandler == null) {
				return;
			}
			switch (msg.what) {
			case 2:
				msg = new Message();
				msg.what = 2;
				// barWidth is how far the strip can scroll. Example: content 900 px inside a 720
				// px view gives 180, reached in 90 steps of 2 px sent 100 ms apart.
				int barWidth = centerNavContainer.getMeasuredWidth()
						- centerNavScroll.getWidth();
				if (barWidth <= 0) {
					return;
				}
				// At the right end, the pending step messages are cleared and a reset is scheduled
				// 10 seconds later.
				if (centerNavScroll.getScrollX() == barWidth) {
					navScrollHandler.removeMessages(2);
					msg = new Message();
					msg.what = 3;
					navScrollHandler.sendMessageDelayed(msg, 1000 * 10);
				} else {
					centerNavScroll.smoothScrollBy(2, 0);
					navScrollHandler.sendMessageDelayed(msg, 100);
				}
				break;
			case 3:
				// Returns the strip to its start and ends the cycle; nulling the field lets the
				// next HomeDataTask result start a new one.
				centerNavScroll.scrollTo(0, 0);
				navScrollHandler = null;
				break;
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * Returns a new list of only the non-null items whose id equals one of the fixed id strings
	 * below, in input order. A null input gives an empty list.
	 */
	private List<NavItem> filterPromos(List<NavItem> navItems) {
		List<NavItem> promos = new ArrayList<NavItem>();
		if (navItems != null) {
			NavItem navItem;
			for (int i = 0; i < navItems.size(); i++) {
				navItem = navItems.get(i);
				if (navItem != null) {
					if (("90001").equals(navItem.getId())
							|| ("90003").equals(navItem.getId())
							|| ("90004").equals(navItem.getId())
							|| ("90006").equals(navItem.getId())
							|| ("90007").equals(navItem.getId())
							|| ("90010").equals(navItem.getId())
							) {
						promos.add(navItem);
					}
				}
			}
		}
		return promos;
	}

	/**
	 * Rebuilds the promo strip from promoList, and hides the container when the list is empty.
	 * Example: a 1080 px screen gives tiles 360 px wide and round(360 × 1.21) = 436 px high. The
	 * gray frame is 342×418 px and the image is 340×416 px, so a 1 px edge shows around it.
	 */
	public void showPromos() {
		centerNavContainer.removeAllViews();
		if (promoList.size() <= 0) {
			centerNavContainer.setVisibility(View.GONE);
		} else {
			centerNavContainer.setVisibility(View.VISIBLE);
            //伸缩条的宽度和高度
			int avalibleWidth = CommonTools.getScreenWidth(MainActivity.this)/3;
			int avalibleHeight = Math.round(avalibleWidth*1.21f);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					avalibleWidth - 20, avalibleHeight - 20);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					avalibleWidth - 18, avalibleHeight - 18);
			for (int i = 0; i < promoList.size(); i++) {
				RelativeLayout layout = new RelativeLayout(
						MainActivity.this);
				layout.setPadding(5, 0, 5, 0);
				// The tile's index in promoList becomes its view id, and handleMainClick later
				// uses it to look the item up.
				layout.setId(i);
				layout.setOnClickListener(new MainClickListener(this));
				LinearLayout bg = new LinearLayout(MainActivity.this);
				//这两个对象为图片的两个布局
				bg.setLayoutParams(layoutParams);
				bg.setBackgroundColor(getResources().getColor(R.color.gray_edge));
				//图片的布局
				ImageView image = new ImageView(MainActivity.this);
				image.setLayoutParams(linearLayoutParams);
				
				productPlaceholder.displayImage(promoList
					.get(i).getImageUrl(), image);

				image.setScaleType(ScaleType.FIT_XY);
				image.setPadding(1, 1, 0, 0);
				layout.addView(bg);
				layout.addView(image);
				centerNavContainer.addView(layout);
			}
		}
	}
	/**
	 * 推广图标点击监听
	 */
	private OnClickListener itemClickListener = new OnClickListener() {
		// The clicked view's id is the tile's index in promoList, as set in showPromos.
		public void onClick(View v) {
			handleMainClick(v.getId());
		}
	};
	

	/**
	 * args are the login name and the plain password. Only the hash is sent; the plain value is
	 * kept so that the user object from a successful login can carry it.
	 */
	class LoginTask extends AsyncTask<String, Void, UserInfo> {
		private String password;
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected UserInfo doInBackground(String... args) {
			UserInfo user = null;
			try {
				JSONObject postParams = new JSONObject();
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);		
				postParams.put("username", args[0]);
				password = args[1];
				postParams.put("password", CryptoUtil.md5(args[1]));
				user = UserApi.fetchAccountInfo(postParams);
			} catch (Exception e) {
			}
			return user;
		}

		@Override
		protected void onPostExecute(UserInfo user) {
			if (user != null) {
				if ("1".equals(user.getState())) {
					// Preferences are written before the user is published to the application.
					// After that, notifyCityChange gets the user id, the chat session logs in
					// again and the badge is recomputed.
					saveUserPrefs(user);
					user.setPassword(password);
					BaseApplication.getInstance().setUserInfo(user);
					BaseApplication.getInstance()
							.notifyCityChange(user.getUserId());
					sessionHelper.autoLogin();
					refreshHeader(user);
				} else if ("3"
						.equals(user.getState())) {
					// 此处添加账号被封禁的提示
					Toast.makeText(getApplicationContext(), resources.getString(R.string.account_is_sealed), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	LocationClient locationClient;
	private String district;
	LocationListener locationListener = new LocationListener();
	//监听回调的方法
	public class LocationListener implements BDLocationListener {
      //百度定位的地址信息
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Compares the reported district with each name in cities. On a match, the area
			// settings switch to that entry, the title changes and the list refreshes. Index 0 is
			// the main city entry added by AreaListTask, so its name is shown alone; any other
			// match shows the app name followed by the area in full-width parentheses. Example:
			// with cities [main, A, B] and district B, the title becomes the app name plus （B）.
			if (location != null) {
				district = location.getDistrict(); //所在区县
				if (district != null) {
					for (int i = 0; i < cities.size(); i++) {
						if (district.equals(cities.get(i).getName())) {
							childCityParams = new HashMap<String, String>();
							childCityParams.put("child_city_id",
									cities.get(i).getId());
							childCityParams.put("child_city_name",
									cities.get(i).getName());
							BaseApplication.getInstance().setSettings(childCityParams);
							if (i == 0) {
								appNameText.setText(cities.get(i).getName());
							} else {
								appNameText.setText(getResources().getString(
										R.string.app_name)
										+ "（"
										+ cities.get(i).getName() + "）");
							}
							listView.autoRefresh();
						}
					}

				} 
			}
		}

		public void handleLocation(BDLocation location){
			
		}
	}

	/**
	 * Fetches the sub-areas of the configured city zone and rebuilds cities from them, or resets
	 * the area settings to the defaults when there are none.
	 */
	private class AreaListTask extends AsyncTask<Void, Void, AreaResult> {
		@Override
		protected AreaResult doInBackground(Void... params) {
			AreaResult result = null;
			JSONObject postParams = new JSONObject();
			try {
				
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);
				UserInfo currentUser = BaseApplication.getInstance()
						.getUserInfo();
				if (currentUser != null) {
					postParams.put("uid", currentUser.getUserId());
					postParams.put("token", currentUser.getToken());
				} else {
					postParams.put("uid", "");
					postParams.put("token", "");
				}
				result = CategoryParser.fetchCategories(postParams);

			} catch (Exception e) {

			}
			return result;
		}

		@Override
		protected void onPostExecute(AreaResult result) {
			if (result != null) {
				if ("1".equals(result.getState())) {
					if (result.getAreas().size() == 0){
						appNameText.setText(getResources().getString(R.string.app_name));
						selectAreaText.setVisibility(View.GONE);
						//清空邦定的数据 
						childCityParams = new HashMap<String, String>();
						childCityParams.put("child_city_id", AppConfig.cityId);
						childCityParams.put("child_city_name", AppConfig.cityName);
						BaseApplication.getInstance().setSettings(childCityParams);
					}
					else {
						selectAreaText.setVisibility(View.VISIBLE);
						// The main city entry, labelled with the app name, goes first; the
						// location listener treats index 0 as this entry.
						cities.clear();
						AreaItem area = new AreaItem();
						area.setId(AppConfig.cityId);
						area.setName(getResources().getString(R.string.app_name));
						cities.add(area);
						cities.addAll(result.getAreas());
						//保存区域集合数据在缓存中
						BaseApplication.getInstance().setItemList(cities);
					}
				} else if ("401".equals(result.getState())) {
					AppUtils.showAuthDialog(MainActivity.this);	
				}else {
					appNameText.setText(getResources().getString(R.string.app_name));
				}
			} else {
				Toast.makeText(MainActivity.this, R.string.result_null, Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Requests up to 50 ads for location 3, starting at 0, for the current zone; AdListParser
	 * turns the response into AdItems.
	 */
	class AdListTask extends AsyncTask<Void, Void, List<AdItem>> {
		List<AdItem> ads;

		@Override
		protected List<AdItem> doInBackground(Void... args) {
			JSONObject postParams = new JSONObject();
			try {
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);
				postParams.put("start", "0");
				postParams.put("location", "3");
				postParams.put("limit", "50");
				postParams.put("isown", "2");
				postParams = HttpJsonClient.requestJsonGet(
						AppConfig.adNewListApi, postParams);
			} catch (Exception e) {
				
			}
			return AdListParser.parseAdList(postParams);
		}

		@Override
		protected void onPostExecute(List<AdItem> ads) {
			if (ads != null && ads.size() > 0) {		
				showDots(ads.size());
				adList = ads;
				promoAdapter.setItems(adList);
				promoAdapter.notifyDataSetChanged();
				promoGallery.setSelection(0);
				if (adHandler == null) {
					adHandler = new AdCarouselHandler();
				}
				// Clearing pending messages before posting makes sure only one rotation chain runs
				// when ads are reloaded.
				adHandler.removeMessages(1);
				Message message = new Message();
				message.what = 1;
				message.arg1 = 0;
				adHandler.sendMessageDelayed(message, 0);
				adLayout.setVisibility(View.VISIBLE);
			} else {
				showDots(0);
				adList.clear();
				promoAdapter.setItems(adList);
				promoAdapter.notifyDataSetChanged();
				adLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Loads the navigation grid items and the promo strip list in one request.
	 */
	class HomeDataTask extends AsyncTask<String,String, HomeData> {
		@Override
		protected HomeData doInBackground(String...strings) {
			JSONObject postParams = new JSONObject();//新建存放json
			HomeData homeData = null;
			try {
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);
				//用户对象
				UserInfo currentUser = BaseApplication.getInstance().getUserInfo();
				if (currentUser != null) {
					postParams.put("uid", currentUser.getUserId());
				} else {
					postParams.put("uid", "");
				}
				homeData = HomeModelApi.fetchHomeModels(postParams);
			} catch (Exception e) {
				
			}
			return homeData;
		}

		@Override
		protected void onPostExecute(HomeData homeData) {
			if (homeData != null) {
				//首页9宫格图片链接数据
				if (homeData.getNavItems() != null && navList != null) {
					navList.clear();
					navList.addAll(homeData.getNavItems());
					navAdapter.setNavItems(navList);
					BaseApplication.getInstance().setMenuItems(filterPromos(navList));
					navAdapter.notifyDataSetChanged();
				}
				if (homeData.getPromos() != null) {
					if (promoList != null) {
						promoList.clear();
						// promoList now points to the server's list rather than the cleared one,
						// and the tile ids built by showPromos index into it.
						promoList = homeData.getPromos();
						showPromos();
						if (promoList.size() > 3) {
							// A new scroll cycle starts only when no cycle is pending, and its
							// first step comes after 2 seconds.
							if (navScrollHandler == null) {
								navScrollHandler = new NavScrollHandler();
								Message message = new Message();
								message.what = 2;
								//第一个参数为处理的事件，第二个参数是要暂停的时间
								navScrollHandler.sendMessageDelayed(message, 2000);
							}
						}
					}
				} else {
					if (promoList != null) {
						promoList.clear();
					}
				}
			}
		}
	}

	class OnlineCountTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
				JSONObject postParams = new JSONObject();
				JSONObject result = null;
				try {
					postParams.put("sblx", "1");
					postParams.put("ver", "5.4");
					postParams.put("zone", AppConfig.cityZone);
					result = HttpJsonClient.requestJsonGet(
							AppConfig.totalOnlineApi, postParams);
				} catch (Exception e) {
					
				}
				return OnlineCountParser.parseTotalOnline(result);
		}

		@Override
		protected void onPostExecute(String onlineCount) {
			// The parser's count string is shown with the person suffix appended.
			onlinePersons.setText(onlineCount + resources.getString(R.string.person));
		}
	}
	
	/**
	 * Fetches one page of the feed using the shared page and timeLimit fields, and records the
	 * server's timeLimit and pagecount for later pages.
	 */
	class FeedListTask extends AsyncTask<String, Void, List<PostItem>> {
		String tag;
		List<PostItem> feeds;
		@Override
		protected List<PostItem> doInBackground(String... args) {
			new PostListJson();
			JSONObject postParams = new JSONObject();
			try {
				postParams.put("sblx", "1");
				postParams.put("ver", "5.4");
				postParams.put("zone", AppConfig.cityZone);
				postParams.put("page", String.valueOf(page));
				// timeLimit is sent only while loading more, so a refresh asks for the newest
				// data.
				postParams.put("timeLimit", isLoadingMore ? timeLimit : "");
				UserInfo currentUser = BaseApplication.getInstance()
						.getUserInfo();
				if (currentUser != null) {
					postParams.put("uid", currentUser.getUserId());
				} else {
					postParams.put("uid", "");
				}
				JSONObject result = PostListJson.fetchOtherPostList(postParams);
				if(result != null){
					if (result.has("timeLimit")) {
						timeLimit = result.getString("timeLimit");
					}
					if (result.has("pagecount")) {
						// A non-numeric pagecount throws, the exception is swallowed, and feeds
						// stays null, which sends onPostExecute into its empty branch.
						pageCount = Integer.parseInt(result
								.getString("pagecount"));
					}
					feeds = PostListJson.parsePostList(result);
				}
			} catch (Exception e) {
			}
			return feeds;
		}
		@Override
		protected void onPostExecute(List<PostItem> result) {
			if (result != null && result.size() > 0) {
				if(!isLoadingMore){
					feedList.clear();
					feedList.addAll(result);
				}else{
					feedList.addAll(result);
				}
				feedAdapter.setItems(feedList);
				feedAdapter.notifyDataSetChanged();				
				if (page < pageCount && pageCount != 1) {
					hasMore = true;
				} else {
					hasMore = false;
				}
			} else {
				// On a refresh with no rows the feed empties; on a load-more with no rows the
				// existing rows stay and hasMore keeps its value.
				if(!isLoadingMore){
					feedList.clear();
				}
				feedAdapter.setItems(feedList);
				feedAdapter.notifyDataSetChanged();				
			}			
			// Stopping the indicators here also clears isLoadingMore, which lets the next
			// load-more run.
			stopLoading();
		}
	}
	
	/**
	 * Rebuilds the dot row from scratch with dotsCount unlit 10-pixel dots, each with a 10-pixel
	 * margin; a count of 0 simply clears the row.
	 */
	private void showDots(int dotsCount) {
		dotViews.clear(); // 清滚动图标
		galleryBottom.removeAllViews();
		for (int i = 0; i < dotsCount; i++) {
			ImageView v = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.setMargins(10, 10, 10, 10);
			v.setLayoutParams(params);
			v.setImageResource(R.drawable.tubiao_baidian);
			v.setScaleType(ScaleType.CENTER_CROP);
			dotViews.add(v);
			galleryBottom.addView(v);
		}

	}
	//物理返回键监听
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			// Every back event other than key-up is consumed, so the default back action never
			// runs. Only the first press, with repeat count 0, opens the exit prompt; held-key
			// repeats are swallowed without opening another dialog.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
				if (event.getRepeatCount() == 0) {
				new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(resources.getString(R.string.prompt_exit))
				.setMessage(resources.getString(R.string.confirm_exit) + AppConfig.cityName + resources.getString(R.string.question_mark))
				.setPositiveButton(resources.getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
						// The application cache is cleared before the activity finishes.
						BaseApplication.getInstance().clearCache();
						MainActivity.this.finish();
					}
				})
				.setNegativeButton(resources.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
					}
				}).show();
				}
				return true;
			}
			return super.dispatchKeyEvent(event);
		}
		

	public static boolean isGpsEnabled(Context context){
		// Reads the system's allowed location providers and returns true only when that list
		// contains gps; a null setting gives false.
		String providers = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		Log.v("GPS", String.valueOf(providers));
		if (providers != null) {
			return providers.contains("gps");
		} else {
			return false;
		}
	}

	/**
	 * Sends a pending broadcast to the system settings widget provider; a canceled intent only has
	 * its stack trace printed.
	 */
	final void toggleGps() {
		Intent gpsIntent = new Intent();
		gpsIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		gpsIntent.addCategory(Intent.CATEGORY_ALTERNATIVE);
		gpsIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(this, 0, gpsIntent, 0).send();
		} catch (CanceledException e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Shows a custom dialog with the given text; its cancel button only dismisses it.
	 */
	void showWaitDialog(String content){
		LayoutInflater inflaterDl = LayoutInflater.from(MainActivity.this);
		View dialog = inflaterDl.inflate(R.layout.activity_main_wait_dialog, null);
		TextView show_content = (TextView)dialog.findViewById(R.id.content);
		show_content.setText(content);
		final CustomDialog dialog1 = new CustomDialog(this, dialog,R.style.dialog_style);
		dialog1.show();
		Button aucle = (Button)dialog.findViewById(R.id.au_cancle);
		aucle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//取消操作
				dialog1.dismiss();
			}
		});
	}

	/**
	 * Resets paging and load-more, restores the two pull flags, and starts the five loading tasks.
	 * They run independently, so their results can arrive in any order.
	 */
	@Override
	public void onRefresh() {
		isLoadingMore = false;
		page = 1;
		listView.setPullLoadEnable(true);
		listView.setPullIsEnable(false);
		new OnlineCountTask().execute();
		new AdListTask().execute();
		new HomeDataTask().execute();
		new FeedListTask().execute();
		new AreaListTask().execute();
	}

	/**
	 * Returns when a load is already running. Otherwise it advances to the next page, or, when no
	 * pages remain, turns pull-loading off and stops the indicators. stopLoading resets the flag
	 * that was just set, and the adapter is told the end of the feed was reached.
	 */
	@Override
	public void onLoadMore() {
		if (isLoadingMore) {
			return;
		}
		isLoadingMore = true;
		if (hasMore) {
			page++;
			new FeedListTask().execute();
		} else {
			listView.setPullLoadEnable(false);
			listView.setPullIsEnable(false);
			stopLoading();
			Toast.makeText(MainActivity.this, resources.getString(R.string.all_data_search_ok), Toast.LENGTH_SHORT).show();
			feedAdapter.enableMore();
			feedAdapter.notifyDataSetChanged();
		}
		
	}

	/**
	 * Stops both list indicators, stamps the refresh time and clears isLoadingMore; every feed
	 * result and the end-of-feed path pass through here.
	 */
	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.updateRefreshTime();
		isLoadingMore = false;
	}

	private class AdItemClickListener implements OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position indexes adList directly. An empty list, for example after ads failed to
			// load, is ignored.
			if(adList.size() == 0){
				return;
			}
			String addType = adList.get(position).getType();
			String addst = adList.get(position).getTarget();
			String addTitle = adList.get(position).getTitle();
			// Types 1 and 2 need a target starting with http, or the address error toast is shown.
			// Type 1 opens the in-app ad page and type 2 hands the URL to the system viewer. Types
			// 3 to 9 pass the target as an id or URL to their screens, and any other type does
			// nothing.
			if ("1".equals(addType)) {
				// 宣传页
				if(addst.startsWith("http")){
					Intent intent = new Intent(MainActivity.this,AdWebViewActivity.class);
					intent.putExtra("viewUrl", addst);
					intent.putExtra("title",addTitle);
					MainActivity.this.startActivity(intent);
				}else{
					ToastUtils.showShortToast(MainActivity.this,
							MainActivity.this.resources.getString(R.string.adadress_error));
				}
			} else if ("2".equals(addType)) {
				// 外部链接
				if(addst.startsWith("http")){
					Intent intent = new Intent();
		            intent.setAction(Intent.ACTION_VIEW);
		            Uri content_url = Uri.parse(addst);
		            intent.setData(content_url);
		            startActivity(intent);
				}else{
					ToastUtils.showShortToast(MainActivity.this,
							MainActivity.this.resources.getString(R.string.adadress_error));
				}
			} else if ("3".equals(addType)) {
				// 店铺
				Intent i = new Intent(MainActivity.this,StoreActivity.class);
				i.putExtra("shopid", addst);
				startActivity(i);
			} else if ("4".equals(addType)) {
				// 商品详情
				Intent i = new Intent(MainActivity.this,ProductDetailsActivity.class);
				i.putExtra("productId", addst);
				startActivity(i);
			} else if ("5".equals(addType)) {
				// 帖子详情
				Intent i = new Intent(MainActivity.this,JiNanbaActivityDetils.class);
				i.putExtra("postid", addst);
				startActivity(i);
			} else if("6".equals(addType)){
				Intent intent = new Intent(MainActivity.this,CompanyActivityDetils.class);
				MainActivity.this.startActivity(intent);
			} else if("7".equals(addType)){
				//微视频
				Intent intent = new Intent(MainActivity.this,VideoWebViewActivity.class);			
			    // Type 7 builds the video page URL from the server base, the target id and sblx=1.
			    intent.putExtra("viewUrl", AppConfig.serverBaseUrl + "/weishi/?id=" + addst +"&sblx=1");
			    intent.putExtra("title",  addTitle);
				MainActivity.this.startActivity(intent);
			} else if("8".equals(addType)){
				//微视频列表
				Intent intent = new Intent(MainActivity.this,VideoListWebViewActivity.class);			
				intent.putExtra("categoryId", addst);
			    intent.putExtra("title",  addTitle);
				MainActivity.this.startActivity(intent);
			}else if("9".equals(addType)){
				//微视频
				Intent intent = new Intent(MainActivity.this,VideoWebViewActivity.class);			
			    // Type 9 uses the target as a URL that already has a query string and appends
			    // sblx=1 to it.
			    intent.putExtra("viewUrl", addst + "&sblx=1");
			    intent.putExtra("title",  addTitle);
				MainActivity.this.startActivity(intent);
			}
		}
	}

	/**
	 * id is a tile index from showPromos. An empty target is ignored. Promo types 1, 2, 3 and 6
	 * open their detail screens, with type 3 also passing the tile image, and any other type
	 * returns without starting anything.
	 */
	void handleMainClick(int id) {
		NavItem item = promoList.get(id);
		String promoType = item.getId();
		String idStr = item.getTarget();
		String image = item.getImageUrl();
		if ("".equals(idStr)) {
			return;
		}
		Intent intent = new Intent();
		if ("1".equals(promoType)) {
			intent.setClass(MainActivity.this, JiNanbaActivityDetils.class);
			intent.putExtra("postid", idStr);
		} else if ("2".equals(promoType)) {
			// 商家产品
			intent.setClass(MainActivity.this, ProductDetailsActivity.class);
			intent.putExtra("productId", idStr);
		} else if ("3".equals(promoType)) {
			intent.setClass(MainActivity.this, FactoryDetailsActivity.class);
			intent.putExtra("factoryId", idStr);
			intent.putExtra("factoryImg", image);
		}else if ("6".equals(promoType)) {
			// 广告宣传页
			intent.setClass(MainActivity.this, AdWebViewActivity.class);
			intent.putExtra("viewUrl", idStr);
			intent.putExtra("title", item.getTitle());
		}  else {
			return;
		}
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	 /**
	  * Stops the ad carousel, the location client and the three broadcast receivers. The first
	  * unregister call that throws skips the remaining calls, and the exception is swallowed.
	  */
	 @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        if (adHandler != null) {
	            adHandler.removeCallbacksAndMessages(null);
	            adHandler = null;
	        }
	        locationClient.unRegisterLocationListener(locationListener);
	        locationClient.stop();
	        try {  
		           unregisterReceiver(messageReceiver);  
		           unregisterReceiver(chatMessageReceiver);  
		           unregisterReceiver(friendRequestReceiver);
		        }  
		        catch (Exception e) {  
		        }  
	    }
	  /**
	     * 新消息广播接收者
	     * 
	     */
	    private class NewMessageReceiver extends BroadcastReceiver {
	        /**
	         * Looks up the message by the msgid extra and aborts the ordered broadcast. The badge
	         * is refreshed only when showMessageNotification reports the message as consumed.
	         */
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            String from = intent.getStringExtra("from");
	            String msgid = intent.getStringExtra("msgid");
	            EMMessage message = EMChatManager.getInstance().getMessage(msgid);
	            abortBroadcast();
	            boolean isConsumed = showMessageNotification(message);
	            if(isConsumed)
	            refreshHeader(currentUser);
	        }
	    }
	    /**
	     * 消息透传
	     */
	    private BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {

	        // Any command message aborts the ordered broadcast and recomputes the badge from the
	        // current user.
	        @Override
	        public void onReceive(Context context, Intent cmdIntent) {
	            abortBroadcast();
	            refreshHeader(currentUser);
	        }
	    };
}
