/*
 * Shows one store product's details in a pull-to-refresh list, picking the product by position
 * from a list of merchant ids passed in the intent. onCreate reads the ids and position, resolves
 * merchantId, then initViews wires the buttons and starts LoadDetailTask. That task builds a
 * request, fills the product fields from the response on a background thread, and then sets the
 * list adapter on the UI thread. Pull gestures reach onRefresh and onLoadMore, which post
 * runnables one second later through the Handler created at the end of initViews. CollectTask
 * sends a favorite request for the same merchantId and reports the returned code.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.business.listviewrefresh.StoreProductXListView;
import com.solteto.wozaijinan.util.ShareHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implementing XListViewListener lets productListView call onRefresh and onLoadMore when the user
 * pulls past the header or the footer.
 */
public class ProductDetailsStoreActivity extends BaseActivity implements StoreProductXListView.XListViewListener {
	private ImageView backButton;
	/** 购物车 */
	private ImageView shopCarButton = null;
	/** 举报点 */
	private ImageView reportButton;
	/** 分享点 */
	private RadioButton shareButton;
	/** 收藏点 */
	private RadioButton collectButton;
	/** 拨号点 */
	private RadioButton telButton;
	/** 在线沟通 */
	private RadioButton onlineButton;

	StoreProductXListView productListView;
	ProductDetailsAdapter adapter;
	LinearLayout footerLayout;
	/**
	 * Filled from the response key "amount", not from a key named "stock".
	 */
	String stock;
	/**
	 * Holds the outgoing request until loadDetailInBackground replaces it with the parsed
	 * response, which the adapter later reads.
	 */
	JSONObject detailJson;
	String merchantId;
	String phone;

	String productName;
	String price;
	String remark;
	String categoryName;
	String brandName;
	String shopName;
	String shopId;
	String smallImageUrl;
	String shareUrl;

	/**
	 * These start empty, and after a load optString keeps them non-null, giving "" for any missing
	 * key.
	 */
	String imId = "";
	String merchantUid = "";
	String nickName = "";
	String memberPhoto = "";

	/**
	 * Page labels handed to the adapter; after onCreate it holds the single entry "1".
	 */
	ArrayList<String> pageList = new ArrayList<String>();
	ArrayList<String> specList;
	ArrayList<String> merchantIds;
	private String colorText; // comma-separated values
	private String sizeText; // comma-separated values
	/**
	 * Replaced on each load, and set to null when the response has no colors.
	 */
	private ArrayList<String> colorList = new ArrayList<String>();
	private String[] colorArray;
	private ArrayList<String> sizeList;
	private String[] sizeArray;

	/**
	 * Counter behind the page labels; initPageList leaves it at 1.
	 */
	int pageIndex = 0;
	int merchantPosition;
	int screenWidth;
	int refreshCount = 0;

	ShareHelper shareHelper = null;
	ProgressDialog progressDialog = null;
	Dialog loadingDialog;

	String pendingText = "";

	UserInfo currentUser = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details_store);
		initPageList();
		Intent it = getIntent();
		merchantIds = it.getStringArrayListExtra("MerchanIds");
		merchantPosition = it.getIntExtra("merchanPosition", 0);
		loadMerchantId();
		initViews();
	}

	/**
	 * The loop runs exactly once (i goes from 0 to 1), so pageIndex is pre-incremented from 0 to 1
	 * and "1" is added.
	 */
	final void initPageList() {
		for (int i = 0; i != 1; i++) {
			pageList.add("" + (++pageIndex));
		}
	}

	/**
	 * Created during field initialisation, so it already exists before onCreate runs.
	 */
	private Handler messageHandler = new StoreHandler(this);
	/**
	 * merchantIds must be non-null and merchantPosition must lie within its range, otherwise get
	 * throws.
	 */
	final void loadMerchantId() {
		merchantId = merchantIds.get(merchantPosition);
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		shopCarButton = (ImageView) findViewById(R.id.to_shop_car);
		shopCarButton.setOnClickListener(shopCarClickListener);
		reportButton = (ImageView) findViewById(R.id.report_btn);
		shareButton = (RadioButton) findViewById(R.id.share_btn);
		collectButton = (RadioButton) findViewById(R.id.collect_btn);
		telButton = (RadioButton) findViewById(R.id.tel_btn);
		onlineButton = (RadioButton) findViewById(R.id.online_btn);
		footerLayout = (LinearLayout) findViewById(R.id.product_details_footer_layout);
		backButton.setOnClickListener(backClickListener);
		reportButton.setOnClickListener(reportClickListener);
		shareButton.setOnClickListener(footerClickListener);
		collectButton.setOnClickListener(footerClickListener);
		telButton.setOnClickListener(footerClickListener);
		onlineButton.setOnClickListener(footerClickListener);
		productListView = (StoreProductXListView) findViewById(R.id.product_detail_list);
		productListView.setFooterHintText("上拉查看下一商品", "松开加载下一个商品");
		new LoadDetailTask().execute();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		productListView.setPullLoadEnable(true);
		productListView.setXListViewListener(this);
		productListView.setOnTouchListener(new StoreTouchListener(this));
		handler = new Handler();
	}

	private View.OnClickListener backClickListener = new StoreBackClickListener(this);

	private Handler handler;

	@Override
	public void onRefresh() {
		// The one-second delay keeps the refresh header visible before the runnable runs.
		handler.postDelayed(new StorePreviousRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new StoreNextRunnable(this), 1000);
	}

	/**
	 * Both header and footer are stopped, because either a refresh or a load-more may have started
	 * the gesture.
	 */
	final void onLoadFinished() {
		productListView.stopRefresh();
		productListView.stopLoadMore();
		productListView.setRefreshTime("刚刚");
	}

	/**
	 * Compares the shop id from the loaded details with the one saved under "shopid" in
	 * "user_pre"; the stored value defaults to "" when nothing is saved.
	 */
	private boolean isOwnShop() {
		String shopId = getSharedPreferences("user_pre", MODE_PRIVATE).getString("shopid", "");
		return this.shopId.equals(shopId);
	}

	private View.OnClickListener shopCarClickListener = new StoreCartClickListener(this);
	private View.OnClickListener reportClickListener = new StoreReportClickListener(this);
	private View.OnClickListener footerClickListener = new StoreActionClickListener(this);

	/**
	 * The buttons are looked up in the inflated view, so both listeners receive the dialog and can
	 * dismiss it.
	 */
	final void showLoginDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_go_login, null);
		com.solteto.wozaijinan.util.CustomDialog cd = new com.solteto.wozaijinan.util.CustomDialog(this, view, R.style.dialog_style);
		cd.show();
		Button cancle = (Button) view.findViewById(R.id.login_cancle);
		Button login = (Button) view.findViewById(R.id.go_login);
		cancle.setOnClickListener(new StoreDialogDismissClickListener(this, cd));
		login.setOnClickListener(new StoreLoginDialogClickListener(this, cd));
	}

	/** Loads the product details and fills the page fields from the response. */
	class LoadDetailTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return loadDetailInBackground(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onDetailLoaded(result);
		}

		@Override
		protected void onPreExecute() {
			// A dialog still held from an earlier run is shown again; onDetailLoaded clears the
			// field after dismissing, so the next run builds a new one.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ProductDetailsStoreActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		protected String loadDetailInBackground(Void... params) {
			new MerchantParser();
			// Request parameters go into the same field that will hold the response.
			detailJson = new JSONObject();
			try {
				new MerchantParser();
				detailJson.put("sblx", "1");
				detailJson.put("ver", "5.4");
				detailJson.put("zone", AppConfig.cityZone);
				detailJson.put("merchanid", merchantId);
				detailJson = MerchantParser.requestMerchant(detailJson);
				specList = MerchantParser.parseImages(detailJson);
				// Each field is assigned only when its key is present, so a missing key keeps the
				// earlier value.
				if (detailJson.has("color")) {
					colorText = detailJson.getString("color");
				}
				if (detailJson.has("size")) {
					sizeText = detailJson.getString("size");
				}
				// For example, "red,blue" gives colorArray ["red","blue"] and a two-element
				// colorList, while null or "" leaves both array and list null.
				colorList = new ArrayList<String>();
				sizeList = new ArrayList<String>();
				if (colorText == null || colorText.equals("")) {
					colorArray = null;
					colorList = null;
				} else {
					colorArray = colorText.split(",");
					for (int i = 0; i < colorArray.length; i++) {
						String culeStr = colorArray[i].toString();
						colorList.add(culeStr);
					}
				}
				if (sizeText == null || sizeText.equals("")) {
					sizeArray = null;
					sizeList = null;
				} else {
					sizeArray = sizeText.split(",");
					for (int i = 0; i < sizeArray.length; i++) {
						String sizeStr = sizeArray[i].toString();
						sizeList.add(sizeStr);
					}
				}
				if (detailJson.has("name")) {
					productName = detailJson.getString("name");
				}
				if (detailJson.has("smallimg")) {
					smallImageUrl = detailJson.getString("smallimg");
				}
				if (detailJson.has("price")) {
					price = detailJson.getString("price");
				}
				if (detailJson.has("amount")) {
					stock = detailJson.getString("amount");
				}
				if (detailJson.has("shopname")) {
					shopName = detailJson.getString("shopname");
				}
				if (detailJson.has("shopid")) {
					shopId = detailJson.getString("shopid");
				}
				if (detailJson.has("phone")) {
					phone = detailJson.getString("phone");
				}
				if (detailJson.has("shareUrl")) {
					shareUrl = detailJson.getString("shareUrl");
				}

				// optString returns "" for absent keys, which keeps these fields non-null.
				imId = detailJson.optString("imid");
				merchantUid = detailJson.optString("uid");
				nickName = detailJson.optString("nickName");
				memberPhoto = detailJson.optString("memberPhoto");
				// The share helper is built with the shareUrl just read, so sharing uses this
				// product's link.
				shareHelper = new ShareHelper(ProductDetailsStoreActivity.this, ProductDetailsStoreActivity.this, shareUrl, handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// "0" comes only when requestMerchant returned null; if an exception is thrown before
			// that call, detailJson still holds the request, so the result is "1".
			return (detailJson != null) ? "1" : "0";
		}

		protected void onDetailLoaded(String result) {
			// UI updates are skipped once the activity is finishing, since the dialog and list may
			// no longer be usable.
			if (ProductDetailsStoreActivity.this != null && !ProductDetailsStoreActivity.this.isFinishing()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				if ("1".equals(result)) {
					// The adapter receives both the response object and the parsed image list, so
					// it renders from the fields set in the background.
					adapter = new ProductDetailsAdapter(ProductDetailsStoreActivity.this, getApplicationContext(), pageList, detailJson, specList, merchantId);
					productListView.setAdapter(adapter);
				} else {
					Toast.makeText(getApplicationContext(), "没有符合条件的结果", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/** Adds the current product to the user's favorites. */
	class CollectTask extends AsyncTask<Void, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... params) {
			return collectInBackground(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			onCollectResult(result);
		}

		protected JSONObject collectInBackground(Void... params) {
			JSONObject ret = null;
			JSONObject json = new JSONObject();
			// Read again on every run, so a login made after the page opened is picked up.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				// A signed-out user sends empty uid and token, and a "401" reply then brings up
				// the auth dialog.
				if(currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token", currentUser.getToken());
				}else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("id", merchantId);
				json.put("oper", AppConfig.favType);
				json.put("type", AppConfig.sortTwo);
				ret = MarkApi.submitMark(json);
			} catch (Exception e) {
				// On failure ret stays null, which onCollectResult reports with the result_null
				// message.
				Log.e("frendsList", "" + e.getMessage(), e);
			}
			return ret;
		}

		/**
		 * The retcode is mapped as follows: "1" means newly added, "2" means already a favorite,
		 * "401" opens the auth dialog, and any other code shows the server's retmsg.
		 */
		protected void onCollectResult(JSONObject obj) {
			if (obj != null) {
				if ("1".equals(obj.optString("retcode"))) {
					Toast.makeText(ProductDetailsStoreActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
				} else if ("2".equals(obj.optString("retcode"))) {
					Toast.makeText(ProductDetailsStoreActivity.this, "已收藏过该商品", Toast.LENGTH_SHORT).show();
				} else if ("401".equals(obj.optString("retcode"))) {
					AppUtils.showAuthDialog(ProductDetailsStoreActivity.this);
				} else {
					Toast.makeText(ProductDetailsStoreActivity.this, "请求失败 : " + obj.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ProductDetailsStoreActivity.this, R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
