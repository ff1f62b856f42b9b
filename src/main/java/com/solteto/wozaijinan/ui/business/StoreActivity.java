/*
 * Shows one shop's page: the shop header, a notice line, a promotion gallery with dot indicators,
 * and a paged goods grid. onCreate reads the "shopid" extra and starts StoreInfoTask, which blocks
 * the screen with a progress dialog while it fetches the shop details. On a "1" retcode it fills
 * the header and starts PromoteLoadTask and GoodsLoadTask. A header pull or a shop picked via
 * onActivityResult resets offset and repeats that whole chain. A footer pull appends the next
 * goods page until offset reaches totalCount. The inner tasks share the activity's fields (shopId,
 * offset, totalCount, isRefreshing, currentUser), and some of them write to those fields from
 * their background threads.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.MerchantApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.GoodsPage;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.OptionSpinnerAdapter;
import com.solteto.wozaijinan.ui.center.PullToRefreshView;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The nested AsyncTasks are inner classes, so they read and write this activity's fields directly
 * through StoreActivity.this instead of receiving them as parameters.
 */
public class StoreActivity extends BaseActivity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	TextView titleText;
	TextView selectShopText;
	private Button searchButton;
	private LinearLayout dotsLayout;
	private LinearLayout promoteGalleryLayout;

	private ListView areaListView;

	private RelativeLayout selectLayout;
	Animation rotateAnimation;

	private MyGridView goodsGrid;
	private PullToRefreshView refreshView;
	private ImageView emptyImage;
	private ScrollView scrollView;
	private ImageView faceImage;
	private TextView consortiumText;
	private TextView noticeText;
	private ImageView noticeDeleteImage;

	private Button backButton;
	private Button shareButton;
	private Button collectButton;
	private Button locationButton;
	private Button attentionButton;
	private Button friendsButton;

	RelativeLayout noticeLayout;

	PopupWindow areaPopup;
	ZqGallery promoteGallery;
	String shopId;
	List<AdInfo> promotions;
	Dialog dialog;

	String shopPhone;
	String shareUrl;
	String faceUrl;
	String friendName = "";

	private Button phoneButton;
	private Button onlineButton;

	/**
	 * Starts as an empty ShopInfo. StoreInfoTask overwrites it on its background thread with
	 * whatever fetchMerchantSafe returns, including null.
	 */
	com.solteto.wozaijinan.data.ShopInfo storeInfo = new com.solteto.wozaijinan.data.ShopInfo();
	private List<GoodsItem> goodsList;
	private String ownerId;

	/**
	 * Sub-shop entries shown by the area popup's adapter. StoreInfoTask refills this same list in
	 * place, so an adapter built over it keeps seeing the latest entries.
	 */
	List<ServiceItem> areas;

	String description = "";// 描述信息
	private String shopAddress;
	private int rangeLevel;
	private int speedLevel;
	private String rangeText = "";
	private String speedText = "";
	private String shopField1;
	private String shopField2;

	private ImageLoaderHelper imageLoader;

	ShareHelper shareHelper = null;

	/**
	 * Read when a FavoriteTask result arrives. "fav" updates the collect button and "follow"
	 * updates the attention button. Any other value shows an empty toast and leaves both buttons
	 * unchanged.
	 */
	String actionType = "";

	String actionExtra = "";

	PromoteGalleryAdapter2 promoteAdapter = null;
	ProductAdapter goodsAdapter = null;

	/**
	 * Value sent as "start" in each goods request. After a successful page it is replaced by the
	 * page's start, and it is reset to 0 by a header pull or a shop switch.
	 */
	int offset = 0;

	/**
	 * Total from the last successful goods page, and 0 until one arrives. A footer pull before
	 * then finds 0 >= 0 and only shows the end-of-list toast.
	 */
	private int totalCount;

	/**
	 * True only for footer (append) loads. False makes GoodsLoadTask replace the grid, or clear it
	 * when the page is empty.
	 */
	boolean isRefreshing = false;

	/**
	 * Reassigned from BaseApplication at the start of every task's background work. It therefore
	 * reflects the login state at the time of the most recent request.
	 */
	UserInfo currentUser = null;

	/**
	 * One ImageView per loaded promotion, kept in the same order as the views in dotsLayout.
	 */
	List<ImageView> dotViews = new ArrayList<ImageView>();

	/**
	 * Handed to each ShareHelper that StoreInfoTask creates.
	 */
	private Handler friendHandler = new StoreMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);

		try {
			// After an OutOfMemoryError it asks the VM to collect garbage and retries once. A
			// second failure is not caught and propagates out of onCreate.
			imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
		} catch (OutOfMemoryError e) {
			System.gc();
			imageLoader = new ImageLoaderHelper(R.drawable.shangpumorentubiao);
		}

		Intent intent = getIntent();
		// Missing extra leaves shopId null, and null is then put into every request as is.
		shopId = intent.getStringExtra("shopid");

		areas = new ArrayList<>();

		initViews();

	}

	@Override
	protected void onDestroy() {
		// Drops pending promoteHandler messages so nothing queued for the gallery is handled after
		// the activity is gone.
		promoteHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Receives the message PromoteLoadTask posts after promotions arrive. Its callbacks are
	 * cleared in onDestroy.
	 */
	Handler promoteHandler = new GalleryAutoScrollHandler(this);

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		selectShopText = (TextView) findViewById(R.id.select_shop_txt);
		selectLayout = (RelativeLayout) findViewById(R.id.select_layout);

		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.textview_rotation);
		// Keeps the view in the animation's end state after the animation finishes instead of
		// snapping back.
		rotateAnimation.setFillAfter(true);

		selectLayout.setOnClickListener(new ShowMenuClickListener(this));

		searchButton = (Button) findViewById(R.id.search_btn);
		noticeText = (TextView) findViewById(R.id.notice_txt);
		noticeDeleteImage = (ImageView) findViewById(R.id.notice_del_img);
		noticeLayout = (RelativeLayout) findViewById(R.id.notice_relativelayout);

		scrollView = (ScrollView) findViewById(R.id.store_scrollview);

		phoneButton = (Button) findViewById(R.id.store_phone_btn);
		onlineButton = (Button) findViewById(R.id.store_online_btn);
		promoteGalleryLayout = (LinearLayout) findViewById(R.id.store_promote_gallery_layout);
		faceImage = (ImageView) findViewById(R.id.store_face_image);
		consortiumText = (TextView) findViewById(R.id.txt_isConsortium);

		// 设置图片宽高
		int Width = AppUtils.getDisplayMetrics2(this).widthPixels;
		// Height keeps a 2.67:1 ratio to the screen width. For example, 1080 px wide gives 1080 /
		// 2.67 = 404.49, which rounds to 404 px.
		int Height = (int) Math.round((Width / (2.67)));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Width, Height);
		faceImage.setLayoutParams(params);

		dotsLayout = (LinearLayout) findViewById(R.id.gallery_bottom);
		promoteGallery = (ZqGallery) findViewById(R.id.promote_gallery);
		promoteGallery
				.setOnItemSelectedListener(new PageIndicatorSelectedListener(
						this));

		promotions = new ArrayList<>();
		promoteAdapter = new PromoteGalleryAdapter2(this,
				getApplicationContext(), promotions);
		promoteGallery.setAdapter(promoteAdapter);

		emptyImage = (ImageView) findViewById(R.id.nullImage);

		goodsList = new ArrayList<>();
		goodsGrid = (MyGridView) findViewById(R.id.store_gridview);

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);

		goodsAdapter = new ProductAdapter(this, goodsList);
		goodsGrid.setAdapter(goodsAdapter);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		shareButton = (Button) findViewById(R.id.share_btn);
		collectButton = (Button) findViewById(R.id.collect_btn);
		locationButton = (Button) findViewById(R.id.location_btn);
		attentionButton = (Button) findViewById(R.id.attention_btn);
		friendsButton = (Button) findViewById(R.id.friends_btn);

		// Started before the click listeners are attached. On success it chains the promotion and
		// goods loads, so the grid is only filled once the shop details are valid.
		new StoreInfoTask().execute();

		backButton.setOnClickListener(new BackClickListener2(this));
		phoneButton.setOnClickListener(new ChatClickListener(this));
		onlineButton.setOnClickListener(new StoreDetailsClickListener(this));
		noticeText.setOnClickListener(new HideViewClickListener(this));
		noticeDeleteImage.setOnClickListener(new ShareStoreClickListener(this));

		shareButton.setOnClickListener(new ShareClickListener(this));
		collectButton.setOnClickListener(new FavoriteClickListener(this));
		locationButton.setOnClickListener(new RoutePlanClickListener(this));
		attentionButton.setOnClickListener(new FollowClickListener(this));
		friendsButton.setOnClickListener(new ShopOwnerClickListener(this));
		searchButton.setOnClickListener(new InshopSearchClickListener(this));

	}

	/**
	 * Builds the sub-shop popup over the shared areas list. Passing true as the focusable flag,
	 * together with a non-null background drawable, lets the popup close on outside touches and
	 * the back key.
	 */
	protected void initAreaPopup() {
		View areaView = getLayoutInflater().inflate(
				R.layout.spinner_area_item_layout, null);
		areaListView = (ListView) areaView.findViewById(R.id.pop_list);
		OptionSpinnerAdapter spinnerAdapter = new OptionSpinnerAdapter(this,
				areas);
		areaListView.setAdapter(spinnerAdapter);
		areaPopup = new PopupWindow(areaView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		areaPopup.setTouchable(true);
		areaPopup.setOutsideTouchable(true);
		areaPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		areaPopup.setOnDismissListener(new PopupDismissListener(this));
		areaListView.setOnItemClickListener(new StoreSearchItemClickListener(
				this));
	}

	/**
	 * Clears both dotViews and the layout first, so reloads do not stack extra dots. Sizes and
	 * margins are raw pixels (10x10 with 10 px margins), not dp. A length of 0 leaves an empty
	 * row.
	 */
	private void buildDots(int length) {
		dotViews.clear();
		dotsLayout.removeAllViews();
		for (int i = 0; i < length; i++) {
			ImageView iv = new ImageView(this);

			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(10, 10);
			params.setMargins(10, 10, 10, 10);
			iv.setLayoutParams(params);
			
			iv.setImageResource(R.drawable.tubiao_baidian);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			dotViews.add(iv);
			dotsLayout.addView(iv);
		}
	}

	/**
	 * Returns prefix + source only when source is non-null and not blank, otherwise an empty
	 * string. For example, ("起送价 : ", "20") gives "起送价 : 20", while null or "  " gives "". A null
	 * source falls through the first two checks without calling trim.
	 */
	private String joinIfPresent(String prefix, String source) {
		if (!"".equals(source) && source != null && source.trim().length() != 0) {
			return prefix + source;
		}
		return "";
	}

	/**
	 * The local dialog shadows the field of the same name. The submit listener gets the EditText
	 * and this dialog so it can read the text and close the dialog.
	 */
	void showAddFriendDialog(String userName) {
		Dialog dialog = new Dialog(this, R.style.galleryDialog_style);
		dialog.setContentView(R.layout.dialog_add_friend);
		TextView friendNameText = (TextView) dialog
				.findViewById(R.id.friendname_txt);
		final EditText addInfoEdit = (EditText) dialog
				.findViewById(R.id.add_info_edit);
		friendNameText.setText(userName);
		Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
		Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_btn);
		ok_btn.setOnClickListener(new SubmitTextClickListener(this,
				addInfoEdit, dialog));
		cancel_btn.setOnClickListener(new DismissDialogClickListener(this,
				dialog));
		dialog.show();
	}

	/**
	 * Loads the shop's promotion images, then rebuilds the dot indicators and shows or hides the
	 * gallery block to match how many arrived.
	 */
	class PromoteLoadTask extends AsyncTask<Void, Void, List<AdInfo>> {
		final StoreActivity activity = StoreActivity.this;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected List<AdInfo> doInBackground(Void... params) {
			JSONObject request = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			List<AdInfo> taskResult = null;
			try {

				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				request.put("shopid", shopId);
				if (currentUser != null) {
					request.put("uid", currentUser.getUid());
				} else {
					request.put("uid", "");
				}
				// Any exception is logged and leaves taskResult null. onPostExecute then returns
				// early, leaving the existing gallery and dots untouched.
				taskResult = MerchantApi.fetchImageList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return taskResult;
		}

		@Override
		protected void onPostExecute(List<AdInfo> result) {
			if (StoreActivity.this == null || StoreActivity.this.isFinishing()
					|| result == null)
				return;
			// Assigned on the UI thread. The adapter below is given this same list.
			promotions = result;
			// Built before the visibility check so that an empty result also removes dots left
			// from a previous load.
			buildDots(result.size());
			if (result.size() <= 0) {
				promoteGalleryLayout.setVisibility(View.GONE);
			}

			if (result.size() > 0) {

				promoteGalleryLayout.setVisibility(View.VISIBLE);
				promoteAdapter.setData(promotions);
				// One message with arg1 set to 0 is posted on every non-empty load, so each header
				// pull posts another.
				Message msg = new Message();
				msg.arg1 = 0;
				promoteHandler.sendMessage(msg);
				// The click listener is attached only once there is data to click.
				promoteGallery
						.setOnItemClickListener(new AdItemClickListener(this));
			}

			super.onPostExecute(result);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Marks the load as an append before the end check, so the next GoodsLoadTask adds to the
		// grid rather than replacing it.
		isRefreshing = true;
		// For example, after a page with start 20 and total 20, offset 20 >= 20 ends paging with a
		// toast and completes the footer without a request.
		if (this.offset >= totalCount) {
			refreshView.onFooterRefreshComplete();
			ToastUtils.showBottomToast(this, "已经到最后了");
		} else {
			new GoodsLoadTask().execute();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Switches to replace mode and offset 0, then reloads shop details, which in turn reloads
		// promotions and the first goods page.
		isRefreshing = false;
		this.offset = 0;
		new StoreInfoTask().execute();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 with result 2 is handled. The new id is read from the "shopId" extra
		// (capital I, unlike onCreate's "shopid"), and the full reload chain is restarted.
		if (requestCode == 1 && resultCode == 2) {
			shopId = data.getStringExtra("shopId");
			isRefreshing = false;
			this.offset = 0;
			new StoreInfoTask().execute();
		}
	}

	/**
	 * Posts a mark for this shop: type "1", id shopId, with params[0] sent as "oper". The uid and
	 * token come from currentUser, or are empty when no user is logged in.
	 */
	class FavoriteTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject request = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			JSONObject result = null;

			try {
				new MarkApi();

				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					request.put("uid", currentUser.getUid());
					request.put("token", currentUser.getToken());
				} else {
					request.put("uid", "");
					request.put("token", "");
				}

				request.put("type", "1");
				request.put("id", shopId);
				request.put("oper", String.valueOf(params[0]));
				result = MarkApi.submitMark(request);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (StoreActivity.this != null
					&& !StoreActivity.this.isFinishing()) {
				handleFavoriteResult(result);
			}
		}

		/**
		 * Retcode "1" means success and "2" means already marked. Both grey the button chosen by
		 * actionType, but neither disables it. "401" opens the auth dialog, any other code shows
		 * retmsg, and a null result shows result_null.
		 */
		protected void handleFavoriteResult(JSONObject result) {
			if (result != null) {
				if ("1".equals(result.optString("retcode"))) {
					String toastText = "";
					if ("fav".equals(actionType)) {
						toastText = "收藏成功";
						collectButton.setText("已收藏");
						collectButton.setTextColor(getResources()
								.getColor(R.color.grey));
					} else if ("follow".equals(actionType)) {
						toastText = "关注成功";
						attentionButton.setText("已关注");
						attentionButton.setTextColor(getResources().getColor(
								R.color.grey));
					}
					Toast.makeText(StoreActivity.this, toastText,
							Toast.LENGTH_SHORT).show();
				} else if ("2".equals(result.optString("retcode"))) {
					String toastText = "";
					if ("fav".equals(actionType)) {
						toastText = "您已收藏过此店";
						collectButton.setText("已收藏");
						collectButton.setTextColor(getResources()
								.getColor(R.color.grey));
					} else if ("follow".equals(actionType)) {
						toastText = "您已关注过此店";
						attentionButton.setText("已关注");
						attentionButton.setTextColor(getResources().getColor(
								R.color.grey));
					}
					Toast.makeText(StoreActivity.this, toastText,
							Toast.LENGTH_SHORT).show();
				} else if ("401".equals(result.optString("retcode"))) {
					AppUtils.showAuthDialog(StoreActivity.this);
				} else {
					Toast.makeText(StoreActivity.this,
							"请求失败 : " + result.optString("retmsg"),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(StoreActivity.this,
						R.string.result_null, Toast.LENGTH_SHORT)
						.show();
			}
		}

	}

	/**
	 * Sends a friend request to the shop owner (ownerId, which stays null until StoreInfoTask
	 * succeeds), with params[0] as the message text.
	 */
	class AddFriendTask extends
			AsyncTask<String, Void, com.solteto.wozaijinan.data.ApiResult2> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected com.solteto.wozaijinan.data.ApiResult2 doInBackground(
				String... params) {

			com.solteto.wozaijinan.data.ApiResult2 result = sendAddFriend(params);
			return result;
		}

		@Override
		protected void onPostExecute(com.solteto.wozaijinan.data.ApiResult2 result) {

			handleAddFriendResult(result);
		}

		protected com.solteto.wozaijinan.data.ApiResult2 sendAddFriend(String... params) {
			com.solteto.wozaijinan.data.ApiResult2 result = null;
			JSONObject request = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();

			try {

				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);

				if (currentUser != null) {
					request.put("uid", currentUser.getUid());
				} else {
					request.put("uid", "");
				}

				request.put("byuid", ownerId);
				request.put("byusername", "");
				request.put("byphone", "");
				SharedPreferences sp = getSharedPreferences("user_pre",
						Context.MODE_PRIVATE);
				// The token comes from the "user_pre" SharedPreferences rather than from
				// currentUser, unlike FavoriteTask.
				request.put("token", sp.getString("token", ""));

				request.put("content", params[0]);

				result = com.solteto.wozaijinan.api.ResultParser2.getResult(request);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void handleAddFriendResult(com.solteto.wozaijinan.data.ApiResult2 result) {
			// The finishing check runs here, so nothing touches the views after the activity has
			// started finishing.
			if (StoreActivity.this == null || isFinishing()) {
				return;
			}
			if (result != null) {
				if ("1".equals(result.getRetcode())) {
					Toast.makeText(getApplicationContext(), "添加好友信息已发送",
							Toast.LENGTH_SHORT).show();
					// Success only greys the text. The button stays clickable.
					friendsButton.setTextColor(getResources().getColor(R.color.grey));
				} else if ("401".equals(result.getRetcode())) {
					AppUtils.showAuthDialog(StoreActivity.this);
				} else {
					Toast.makeText(getApplicationContext(),
							"请求失败 : " + result.getRetmsg(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Fetches one goods page starting at offset. It then either replaces or appends to goodsList,
	 * depending on isRefreshing.
	 */
	class GoodsLoadTask extends AsyncTask<Void, Void, GoodsPage> {
		final StoreActivity activity = StoreActivity.this;

		/**
		 * A fresh list for each task instance. It is filled after a successful page, and the
		 * grid's click listener is built with this task.
		 */
		ArrayList<String> goodsIds = new ArrayList<>();

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected GoodsPage doInBackground(Void... params) {
			JSONObject request = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			GoodsPage goodsResult = null;

			try {
				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				request.put("shopid", shopId);
				if (currentUser != null) {
					request.put("uid", currentUser.getUid());
				} else {
					request.put("uid", "");
				}
				request.put("start", offset + "");

				goodsResult = MerchantApi.fetchGoodsList(request);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return goodsResult;
		}

		@Override
		protected void onPostExecute(GoodsPage result) {
			if (StoreActivity.this == null || StoreActivity.this.isFinishing())
				return;
			// A failed fetch only stops both refresh indicators and leaves the grid and offset as
			// they were.
			if (result == null) {
				refreshView.onFooterRefreshComplete();
				refreshView.onHeaderRefreshComplete();
				return;
			}

			// A non-"1" retcode, a null list or an empty page clears the whole grid and shows the
			// empty image on a header pull or shop switch; a footer pull keeps the loaded goods.
			if (!"1".equals(result.getRetcode()) || result.getGoodsList() == null
					|| result.getGoodsList().size() <= 0) {
				// Only replace-mode loads clear the grid. A footer pull that returns nothing keeps
				// the goods already shown.
				if (!isRefreshing) {
					goodsList.clear();

					goodsAdapter.setData(goodsList);
					emptyImage.setVisibility(View.VISIBLE);
				}

				refreshView.onFooterRefreshComplete();
				refreshView.onHeaderRefreshComplete();
				super.onPostExecute(result);
				return;
			}
			// The next footer request sends exactly the start value the server returned. Paging
			// stops once that value is at least totalCount.
			offset = result.getStart();
			
			totalCount = result.getTotal();
			
			// Replace mode swaps in the new page, while append mode adds it after the goods
			// already loaded.
			if (!isRefreshing) {
				goodsList.clear();
				goodsList.addAll(result.getGoodsList());
				goodsAdapter.setData(goodsList);
			} else {
				goodsList.addAll(result.getGoodsList());
				goodsAdapter.setData(goodsList);
			}
			
			refreshView.onFooterRefreshComplete();
			refreshView.onHeaderRefreshComplete();
			
			// Collects the ids of every item in goodsList, not only the new page, so goodsIds
			// indexes line up with grid positions.
			for (int i = 0; i < goodsList.size(); i++) {
				String commodityId = goodsList.get(i).getId();

				goodsIds.add(commodityId);
			}

			goodsGrid.setOnItemClickListener(new MerchantItemClickListener(
					this));

			// Reached only with a non-empty page, so the empty placeholder is hidden.
			emptyImage.setVisibility(View.GONE);

			super.onPostExecute(result);
		}
	}

	/**
	 * Fetches the shop details behind a non-cancelable progress dialog. On success it fills the
	 * header, buttons and notice, refills areas, and starts the promotion and goods loads.
	 */
	class StoreInfoTask extends
			AsyncTask<Void, Void, com.solteto.wozaijinan.data.ShopInfo> {

		ProgressDialog loadingDialog;

		@Override
		protected void onPreExecute() {
			// Each execute() uses a new task instance, so a new dialog is created per load.
			if (null == loadingDialog) {
				loadingDialog = new ProgressDialog(StoreActivity.this);
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage("正在加载数据...");
			}
			loadingDialog.show();
		}

		@Override
		protected com.solteto.wozaijinan.data.ShopInfo doInBackground(Void... params) {
			JSONObject request = new JSONObject();
			currentUser = BaseApplication.getInstance().getUserInfo();
			com.solteto.wozaijinan.data.ShopInfo detailsResult = null;

			try {
				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				request.put("shopid", shopId);
				if (currentUser != null) {
					request.put("uid", currentUser.getUid());
				} else {
					request.put("uid", "");
				}
				// storeInfo is written from this background thread. Any exception is swallowed and
				// leaves the result null, which onPostExecute reports as a failure toast.
				detailsResult = MerchantApi.fetchMerchantSafe(request);

				storeInfo = detailsResult;
			} catch (Exception e) {
			}

			return detailsResult;
		}

		@Override
		protected void onPostExecute(com.solteto.wozaijinan.data.ShopInfo result) {
			if (StoreActivity.this == null || StoreActivity.this.isFinishing()) {
				return;
			}
			// The dialog is dismissed before any branch runs, so it closes on success, on failure
			// and on an error retcode alike.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
			// Only the header indicator is completed here. The footer indicator is not touched on
			// this path.
			if (result == null) {
				refreshView.onHeaderRefreshComplete();
				Toast.makeText(StoreActivity.this, "获取店铺信息失败",
						Toast.LENGTH_LONG).show();
			} else if ("1".equals(result.getRetcode())) {

				// Started only after the details succeed, so both use the shopId that just loaded.
				new PromoteLoadTask().execute();
				new GoodsLoadTask().execute();

				imageLoader.displayImage(result.getFaceUrl(), faceImage);
				faceUrl = result.getFaceUrl();
				friendName = result.getImid();
				shopAddress = result.getShopAddress();

				// A new ShareHelper is created on every successful load, so it always carries the
				// latest shop address.
				shareHelper = new ShareHelper(StoreActivity.this,
						StoreActivity.this, shopAddress, friendHandler);

				if (1 == result.getIsConsortium()) {
					consortiumText.setVisibility(View.VISIBLE);
				} else {
					consortiumText.setVisibility(View.GONE);
				}

				titleText.setText(result.getName());

				// The shop-selector text is hidden when the shop has no sub-shops.
				if (result.getSubShopCount() == 0) {
					selectShopText.setVisibility(View.GONE);
				} else {
					selectShopText.setVisibility(View.VISIBLE);
				}
				shopPhone = result.getPhone();
				shareUrl = result.getShareUrl();
				description = result.getDescription();
				ownerId = result.getOwnerId();

				// A "1" flag from the server disables the button. The FavoriteTask result path
				// greys the text instead and leaves the button enabled.
				if ("1".equals(result.getIsFav())) {
					collectButton.setEnabled(false);
					collectButton.setText("已收藏");
				} else {
					collectButton.setText("收藏");
					collectButton.setEnabled(true);
				}

				if ("1".equals(result.getIsFollow())) {
					attentionButton.setEnabled(false);
					attentionButton.setText("已关注");
				} else {
					attentionButton.setText("关注");
					attentionButton.setEnabled(true);
				}

				// Only friend states "a" and "c" leave the add-friend button clickable. Any other
				// value, including null, shows "已为好友" and blocks clicks.
				if ("a".equals(result.getFriendState()) || "c".equals(result.getFriendState())) {
					friendsButton.setClickable(true);
					friendsButton.setText("加为好友");
				} else {
					friendsButton.setClickable(false);
					friendsButton.setText("已为好友");
				}

				// Codes 1 to 5 map to text, so 2 gives "3km内". Any other code keeps the previous
				// rangeText, which is "" on the first load.
				rangeLevel = result.getServiceRange();
				if (1 == rangeLevel) {
					rangeText = "1km内";
				} else if (2 == rangeLevel) {
					rangeText = "3km内";
				} else if (3 == rangeLevel) {
					rangeText = "5km内";
				} else if (4 == rangeLevel) {
					rangeText = "全城";
				} else if (5 == rangeLevel) {
					rangeText = "无限制";
				}

				// Codes 1 to 6 map to text, so 3 gives "半天内". Any other code keeps the previous
				// speedText.
				speedLevel = result.getServiceSpeed();
				if (1 == speedLevel) {
					speedText = "30分钟内";
				} else if (2 == speedLevel) {
					speedText = "1小时内";
				} else if (3 == speedLevel) {
					speedText = "半天内";
				} else if (4 == speedLevel) {
					speedText = "1天内";
				} else if (5 == speedLevel) {
					speedText = "3天内";
				} else if (6 == speedLevel) {
					speedText = "多天";
				}
				// The full notice with service details only applies to shop type 1
				if ((1 == result.getNoticeState() || 0 == result.getNoticeState())
						&& 1 == result.getShopType()) {
					// Notice state 0 or 1 with shop type 1 shows the long form. State 1 with type
					// 2 shows only the notice and hours. Every other combination, such as state 0
					// with type 2, hides the notice.
					noticeLayout.setVisibility(View.VISIBLE);

					// For example, notice "欢迎", hours 08:00 to 20:00, range 1, speed 2, no min
					// price and visit fee "5" give "欢迎 营业时间 : 08:00 - 20:00 服务范围 : 1km内 上门速度  :
					// 1小时内  上门费 : 5". The empty price leaves a double space.
					noticeText.setText(
							result.getNotice()
							+ " "
							+ joinIfPresent("营业时间 : ", result.getOpenTime())
							+ joinIfPresent(" - ", result.getCloseTime())
							+ " 服务范围 : "
							+ rangeText
							+ " 上门速度  : "
							+ speedText + " " + joinIfPresent("起送价 : ", result.getMinPrice())
							+ " " + joinIfPresent("上门费 : ", result.getVisitFee()));

				} else if (1 == result.getNoticeState() && 2 == result.getShopType()) {
					noticeLayout.setVisibility(View.VISIBLE);

					noticeText.setText(
							result.getNotice()
							+ " "
							+ joinIfPresent("营业时间 : ", result.getOpenTime())
							+ joinIfPresent(" - ", result.getCloseTime()));
				} else {
					noticeLayout.setVisibility(View.GONE);
				}

				// Refilled in place rather than replaced, so any adapter holding areas sees the
				// new sub-shops.
				areas.clear();
				areas.addAll(result.getSubShops());

				super.onPostExecute(result);
			} else {
				// A non-"1" retcode shows the server's message in a centered toast and stops only
				// the header indicator.
				refreshView.onHeaderRefreshComplete();
				ToastUtils.showCenterToast(StoreActivity.this, result.getRetmsg());
			}
		}
	}

}
