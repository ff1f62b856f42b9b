/*
 * Shows one product's details. onCreate reads the product id from the launching intent, builds the
 * views and starts two background loads: one for the product record and one for its first three
 * comments. LoadDetailsTask fills the activity's string fields off the UI thread, then copies them
 * into the views, or closes the screen when the record or its image list is missing. Separate
 * listener, handler and share-helper objects are built with this activity, while AddToCartTask and
 * CollectTask post cart and favorite requests for the loaded product. Tasks that show progress
 * share the single progressDialog field.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.api.HttpJsonClient;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.MerchantParser;
import com.solteto.wozaijinan.api.ReplyListJson;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.data.CommentList;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.adapter.CommentListAdapter;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ShareHelper;
import com.solteto.wozaijinan.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ProductDetailsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		// The id may be null when the extra is absent; it is sent as "merchanid" in the details
		// request and as "goodsId" in the cart and comment requests.
		productId = getIntent().getStringExtra("productId");
		// initViews starts both network tasks, so productId has to be assigned before this call.
		initViews();
		// This helper has no share URL; LoadDetailsTask replaces it with one built from shareUrl
		// once details arrive.
		shareHelper = new ShareHelper(this, this, false, handler);
	}

	String productId, phone, typeLabel, description;
	int screenWidth;
	private ZqGallery promoteGallery;
	private PromoteGalleryAdapter galleryAdapter;
	private JSONObject detailsJson;
	private ImageView backButton, reportButton, toShopCarButton;
	private ScrollView detailsScrollView;
	private TextView oldPriceTextView,
			oldPriceView, oldPriceSignView, countView, propertyView,
			colorsView, sizeView, descriptionView, commentTotalView,
			commentFooterView, shopCarButton, buyButton;
	TextView productNameView, priceView;
	private LinearLayout buyLayout, goStoreLayout;
	LinearLayout footerLayout;
	private RadioButton onlineButton, telButton, shareButton, collectButton;
	Dialog galleryDialog;
	ImageView bigImage;
	List<CommentItem2> comments;
	private ListViewInScrollView commentListView;
	private CommentListAdapter commentAdapter;
	String shareUrl;
	ArrayList<String> imageList;
	String supportPay;
	String isConsortium;
	private String[] colorArray;
	private String[] sizeArray;
	/**
	 * shopId stays null until the details load, and isOwnShop calls equals on it, so isOwnShop
	 * must only run after a successful load.
	 */
	String shopId,// 店铺id
			imId = "", userId = "", nickName = "", memberPhoto = "";
	String color, size;
	String name, price, originalPrice, amount, image,
			address, shopName;
	private ArrayList<String> colorList = new ArrayList<String>();
	/**
	 * Filled from the comma-separated color and size values; LoadDetailsTask sets each list to
	 * null when its value is missing or empty.
	 */
	private ArrayList<String> colorItems = new ArrayList<String>();
	private ArrayList<String> sizeItems = new ArrayList<String>();

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		reportButton = (ImageView) findViewById(R.id.report_btn);
		// oldPriceView and oldPriceTextView look up the same id, so the strike-through set here
		// also applies to the price text set later through oldPriceTextView.
		oldPriceView = (TextView) findViewById(R.id.oldprice);
		oldPriceSignView = (TextView) findViewById(R.id.oldpricesign);
		// The strike-through flag is added to the paint's existing flags.
		oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间画线
		oldPriceSignView.getPaint().setFlags(oldPriceSignView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间画线
		buyLayout = (LinearLayout) findViewById(R.id.shop_car_buy_layout);
		shopCarButton = (TextView) findViewById(R.id.shop_car_btn);
		shopCarButton.setOnClickListener(shopCarClickListener);
		buyButton = (TextView) findViewById(R.id.buy_btn);
		buyButton.setOnClickListener(buyClickListener);
		commentTotalView = (TextView) findViewById(R.id.txt_comment_total);
		goStoreLayout = (LinearLayout) findViewById(R.id.layout_go_store);

		shareButton = (RadioButton) findViewById(R.id.share_btn);
		collectButton = (RadioButton) findViewById(R.id.collect_btn);
		telButton = (RadioButton) findViewById(R.id.tel_btn);
		onlineButton = (RadioButton) findViewById(R.id.online_btn);
		promoteGallery = (ZqGallery) findViewById(R.id.promote_gallery);

		detailsScrollView = (ScrollView) findViewById(R.id.product_details_scrollview);
		footerLayout = (LinearLayout) findViewById(R.id.product_details_footer_layout);

		productNameView = (TextView) findViewById(R.id.product_name);
		priceView = (TextView) findViewById(R.id.price);
		oldPriceTextView = (TextView) findViewById(R.id.oldprice);
		countView = (TextView) findViewById(R.id.product_count);
		propertyView = (TextView) findViewById(R.id.product_property);
		colorsView = (TextView) findViewById(R.id.product_colors);
		sizeView = (TextView) findViewById(R.id.product_size);
		descriptionView = (TextView) findViewById(R.id.product_description);

		backButton.setOnClickListener(backClickListener);
		toShopCarButton = (ImageView) findViewById(R.id.to_shop_car);
		toShopCarButton.setOnClickListener(toShopCarClickListener);
		reportButton.setOnClickListener(reportClickListener);
		goStoreLayout.setOnClickListener(goStoreClickListener);

		shareButton.setOnClickListener(actionClickListener);
		collectButton.setOnClickListener(actionClickListener);
		telButton.setOnClickListener(actionClickListener);
		onlineButton.setOnClickListener(actionClickListener);

		// onPostExecute runs on the UI thread, which is busy until initViews returns, so the
		// gallery dialog and comment list built below exist before the results are shown.
		new LoadDetailsTask().execute();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// One dialog is built and reused; bigImage is the image view inside it.
		galleryDialog = new Dialog(this, R.style.galleryDialog_style);
		galleryDialog.setContentView(R.layout.dialog_gallery);
		bigImage = (ImageView) galleryDialog
				.findViewById(R.id.gallery_big_img);
		detailsScrollView.setOnTouchListener(new ScrollTouchListener(this));
		commentListView = (ListViewInScrollView) findViewById(R.id.message_list);
		comments = new ArrayList<CommentItem2>();
		commentAdapter = new CommentListAdapter(this, comments);
		commentAdapter.setShowRating(false);
		commentFooterView = new TextView(this);
		commentFooterView.setPadding(0, 20, 0, 20);
		commentFooterView.setGravity(Gravity.CENTER);
		// The footer is added before setAdapter, because older ListView versions accept footers
		// only before an adapter is set.
		commentListView.addFooterView(commentFooterView);
		commentFooterView.setText("评论加载中");
		commentFooterView.setOnClickListener(new OpenProductCommentsListener(
				this));
		// setOnClickListener makes a view clickable, so clickability is turned off again here; the
		// footer becomes clickable only after comments arrive.
		commentFooterView.setClickable(false);
		commentListView.setAdapter(commentAdapter);
		// currentUser is assigned only by CollectTask, so unless a favorite request has already
		// run, this request is sent with an empty uid and token.
		new LoadCommentsTask().execute();
	}

	// 是否店铺自己的产品
	private boolean isOwnShop() {
		// A missing stored shop id yields an empty string, which matches only if shopId is also
		// empty.
		SharedPreferences perf = getSharedPreferences("user_pre", MODE_PRIVATE);
		String myShopId = perf.getString("shopid", "");
		if (shopId.equals(myShopId)) {
			return true;
		} else {
			return false;
		}
	}

	// 登录弹框
	final void showLoginDialog() {
		View loginView = LayoutInflater.from(this).inflate(
				R.layout.dialog_go_login, null);
		CustomDialog loginDialog = new CustomDialog(this, loginView,
				R.style.dialog_style);
		// The dialog is shown before its buttons are wired; this still works, because clicks are
		// dispatched later on this same UI thread.
		loginDialog.show();
		// 取消，登录按钮
		Button goLoginBtn = (Button) loginView.findViewById(R.id.go_login);
		Button goLoginCanbleBtn = (Button) loginView
				.findViewById(R.id.login_cancle);
		goLoginCanbleBtn
				.setOnClickListener(new DismissDialogListener(this, loginDialog));
		goLoginBtn.setOnClickListener(new LoginDialogClickListener(this, loginDialog));
	}

	/****************************************************
	 * 返回
	 ****************************************************/
	private View.OnClickListener backClickListener = new BackClickListener(this);

	/****************************************************
	 * buy
	 ****************************************************/
	private View.OnClickListener buyClickListener = new ProductBuyClickListener(this);
	/**
	 * The cart button uses BuyClickListener, while the buy button uses ProductBuyClickListener.
	 */
	private View.OnClickListener shopCarClickListener = new BuyClickListener(this);
	/****************************************************
	 * 举报
	 ****************************************************/
	private View.OnClickListener reportClickListener = new ProductReportClickListener(this);

	/****************************************************
	 * 进入宝贝店铺
	 ****************************************************/
	private View.OnClickListener goStoreClickListener = new ProductStoreClickListener(this);

	/****************************************************
	 * 进入购物车列表
	 ****************************************************/
	private View.OnClickListener toShopCarClickListener = new ProductCartClickListener(
			this);

	/****************************************************
	 * 分享、收藏、打电话、在线联系
	 ****************************************************/
	private View.OnClickListener actionClickListener = new ProductDetailsClickListener(
			this);

	/**
	 * The same handler is passed to both ShareHelper instances.
	 */
	Handler handler = new ProductDetailsHandler(this);

	ShareHelper shareHelper = null;
	/**
	 * LoadDetailsTask and AddToCartTask create this dialog only when it is null, so one task can
	 * reuse a dialog that the other configured; only LoadDetailsTask sets it back to null after
	 * dismissing.
	 */
	ProgressDialog progressDialog = null;
	String loadingTitle = "";
	/**
	 * Set by CollectTask and read by LoadCommentsTask.
	 */
	UserInfo currentUser = null;

	class LoadDetailsTask extends
			AsyncTask<Void, Void, String> {
		/**
		 * The enclosing activity is held on the task.
		 */
		final ProductDetailsActivity activity = ProductDetailsActivity.this;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ProductDetailsActivity.this);
				// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			// detailsJson first holds the request parameters; the call below replaces it with the
			// server response.
			detailsJson = new JSONObject();
			try {
				detailsJson.put("sblx", "1");
				detailsJson.put("ver", "5.4");
				detailsJson.put("zone", AppConfig.cityZone);
				detailsJson.put("merchanid", productId);
				// A null response skips all parsing, and doInBackground then returns "0".
				detailsJson = MerchantParser.requestMerchant(detailsJson);
				if (detailsJson != null) {
					// A null or empty image list also makes the result "0", even when the other
					// fields parsed.
					imageList =
							MerchantParser.parseImages(detailsJson);
					if (detailsJson.has("color")) {
						color = detailsJson
								.getString("color");
					}
					if (detailsJson.has("size")) {
						size = detailsJson
								.getString("size");
					}
					// A missing color or size key leaves the field null, which is treated like an
					// empty string.
					if (color == null || color.equals("")) {
						colorArray = null;
						colorItems = null;
					} else {
						// For example, "red,blue" splits into two entries, and each is appended to
						// colorItems in order.
						colorArray = color.split(",");
						for (int i = 0; i < colorArray.length; ++i) {
							String s1 = colorArray[i].toString();
							colorItems.add(s1);
						}
					}
					if (size == null || size.equals("")) {
						sizeArray = null;
						sizeItems = null;
					} else {
						sizeArray = size.split(",");
						for (int i = 0; i < sizeArray.length; ++i) {
							sizeItems.add(sizeArray[i].toString());
						}
					}

					if (detailsJson.has("name")) {
						name = detailsJson
								.getString("name");
					}

					if (detailsJson.has("price")) {
						price = detailsJson
								.getString("price");
					}
					if (detailsJson.has("originalprice")) {
						originalPrice = detailsJson
								.getString("originalprice");
					}

					if (detailsJson.has("amount")) {
						amount = detailsJson
								.getString("amount");
					}
					if (detailsJson.has("smallimg")) {
						image = detailsJson
								.getString("smallimg");
					}
					if (detailsJson.has("description")) {
						description = detailsJson
								.getString("description");
					}
					if (detailsJson.has("shopid")) {
						shopId = detailsJson
								.getString("shopid");
					}
					if (detailsJson.has("shopname")) {
						shopName = detailsJson
								.getString("shopname");
					}

					if (detailsJson.has("phone")) {
						phone = detailsJson
								.getString("phone");

					}
					// type 0=新品 1=二手（闲置） 其他=技能
					if (detailsJson.has("type")) {
						// parseInt throws on a non-numeric type; the catch below then nulls
						// detailsJson, the task returns "0" and the screen closes.
						int type = Integer.parseInt(detailsJson
								.getString("type"));
						// For example, "0" gives 新品, "1" gives 二手商品, and "2" or any other number
						// gives 技能; a missing key also gives 新品.
						if (type == 0) {
							typeLabel = "新品";
						} else if (type == 1) {
							typeLabel = "二手商品";
						} else {
							typeLabel = "技能";
						}
					} else {
						typeLabel = "新品";
					}
					if (detailsJson.has("shopid")) {
						shopId = detailsJson
								.getString("shopid");
					}
					if (detailsJson.has("description")) {
						description = detailsJson
								.getString("description");
					}
					if (detailsJson.has("address")) {
						address = detailsJson
								.getString("address");
					}
					if (detailsJson.has("suportPay")) {
						supportPay = detailsJson
								.getString("suportPay");
					}
					if (detailsJson.has("isConsortium")) {
						isConsortium = detailsJson
								.getString("isConsortium");
					}
					if (detailsJson.has("shareUrl")) {
						shareUrl = detailsJson
								.getString("shareUrl");
					}
					// optString returns an empty string for a missing key, so these four fields
					// stay non-null after this point.
					imId = detailsJson.optString("imid");
					userId = detailsJson.optString("uid");
					nickName = detailsJson.optString("nickName");
					memberPhoto = detailsJson.optString("memberPhoto");

					// This replaces the helper made in onCreate; shareUrl stays null if the
					// response has no shareUrl key.
					shareHelper = new ShareHelper(ProductDetailsActivity.this,
							ProductDetailsActivity.this, shareUrl, handler);
				}
			} catch (Exception ex) {
				// Any failure while building the request or reading the response, including JSON
				// and number errors, ends up as the "0" result.
				detailsJson = null;
			}
			if (detailsJson == null || imageList == null
					|| imageList.size() <= 0) {
				return "0";
			} else {
				return "1";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Clearing the field makes the next task that shows progress build a fresh dialog.
				progressDialog = null;
			}
			if (result.equals("1")) {
				galleryAdapter = new PromoteGalleryAdapter(
						ProductDetailsActivity.this, getApplicationContext(),
						imageList);
				promoteGallery.setAdapter(galleryAdapter);
				promoteGallery
						.setOnItemClickListener(new ProductImageItemClickListener(
								this));
				productNameView.setText(name);
				priceView.setText(price);
				oldPriceTextView.setText(originalPrice);
				countView.setText(amount);
				propertyView.setText(typeLabel);
				// The raw comma-separated strings are shown, not the split lists.
				colorsView.setText(color);
				sizeView.setText(size);
				descriptionView.setText(description);
				// buyLayout becomes visible if either supportPay or isConsortium is "1"; otherwise
				// it keeps the visibility set by the layout.
				if ("1".equals(supportPay)) {
					buyLayout.setVisibility(View.VISIBLE);
					buyButton.setVisibility(View.VISIBLE);
				} else {
					buyButton.setVisibility(View.GONE);
				}
				if ("1".equals(isConsortium)) {
					buyLayout.setVisibility(View.VISIBLE);
					shopCarButton.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE keeps the cart button's space in the row, whereas the buy button
					// is removed with GONE.
					shopCarButton.setVisibility(View.INVISIBLE);
				}
			} else {
				Toast.makeText(getApplicationContext(), "没有符合条件的结果",
						Toast.LENGTH_SHORT).show();
				// On failure, the toast is shown and the activity closes.
				finish();
			}
		}

	}

	// 加入购物车
	class AddToCartTask extends AsyncTask<String, String, JSONObject> {

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ProductDetailsActivity.this);
				progressDialog.setCancelable(true);
				progressDialog.setTitle("请稍等...");
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject json = null;
			try {
				UserInfo user = BaseApplication.getInstance().getUserInfo();
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("sblx", "1"));
				nameValuePairs.add(new BasicNameValuePair("ver",
						"5.4"));
				nameValuePairs
						.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				// A signed-out user is sent with an empty uid and token; a 401 answer then opens
				// the auth dialog below.
				if (user != null) {
					nameValuePairs
							.add(new BasicNameValuePair("uid", user.getUid()));
					nameValuePairs.add(new BasicNameValuePair("token", user
							.getToken()));
				} else {
					nameValuePairs.add(new BasicNameValuePair("uid", ""));
					nameValuePairs.add(new BasicNameValuePair("token", ""));
				}
				nameValuePairs.add(new BasicNameValuePair("shopId", shopId));
				nameValuePairs.add(new BasicNameValuePair("goodsId", productId));
				nameValuePairs.add(new BasicNameValuePair("image", image));
				nameValuePairs.add(new BasicNameValuePair("title", name));
				nameValuePairs.add(new BasicNameValuePair("color", params[0]));
				nameValuePairs
						.add(new BasicNameValuePair("specification", params[1]));
				nameValuePairs.add(new BasicNameValuePair("amount", params[2]));
				nameValuePairs.add(new BasicNameValuePair("price", price));
				json = HttpJsonClient.requestJsonPost(
						AppConfig.addShoppingCartApi, nameValuePairs);
			} catch (Exception ex) {
				json = null;
			}
			return json;
		}

		protected void onPostExecute(JSONObject result) {
			// onPreExecute always leaves progressDialog non-null, so this dismiss needs no null
			// check; the field is not cleared afterward.
			progressDialog.dismiss();
			if (result != null) {
				// optInt returns 0 when retcode is missing, so such a response takes the case 0
				// branch and shows retmsg; other codes show nothing.
				switch (result.optInt("retcode")) {
				case 0:
				case 500:
					String msg0 = result.optString("retmsg");
					Toast.makeText(ProductDetailsActivity.this, msg0,
							Toast.LENGTH_SHORT).show();
					break;
				case 1:
					Toast.makeText(ProductDetailsActivity.this, "该商品已成功加入购物车",
							Toast.LENGTH_SHORT).show();
					break;
				case 401:
					AppUtils.showAuthDialog(ProductDetailsActivity.this);
					break;
				}
			}
			super.onPostExecute(result);
		}

	}

	// 收藏
	class CollectTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject params1 = new JSONObject();
			JSONObject json = null;
			// With no signed-in user, getUid below throws inside the try, so the task returns null
			// and the result_null toast is shown.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				params1.put("sblx", "1");
				params1.put("ver", "5.4");
				params1.put("zone", AppConfig.cityZone);
				params1.put("uid", currentUser.getUid());
				params1.put("token",  currentUser.getToken());
				params1.put("id", productId);
				params1.put("oper", AppConfig.favType);
				params1.put("type", AppConfig.sortTwo);
				json = MarkApi.submitMark(params1);
			} catch (Exception ex) {
				json = null;
			}
			return json;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			if (result != null) {
				// retcode is compared as a string here, so both a numeric 1 and the text "1"
				// match.
				String retcode = result.optString("retcode");
				if ("1".equals(retcode)) {
					Toast.makeText(ProductDetailsActivity.this, "收藏成功",
							Toast.LENGTH_SHORT).show();
				} else if ("2".equals(retcode)) {
					Toast.makeText(ProductDetailsActivity.this, "已收藏过该商品",
							Toast.LENGTH_SHORT).show();
				} else if ("401".equals(retcode)) {
					AppUtils.showAuthDialog(ProductDetailsActivity.this);
				} else {
					Toast.makeText(getApplicationContext(),
							"请求失败 : " + result.optString("retmsg"),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	class LoadCommentsTask extends
			AsyncTask<Void, Void, CommentList> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected CommentList doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			CommentList comments = null;
			try {
				json.put("sblx", "1");
				json.put("ver", "5.4");
				json.put("zone", AppConfig.cityZone);
				if (currentUser != null) {
					json.put("uid", currentUser.getUid());
					json.put("token",  currentUser.getUserToken());
				} else {
					json.put("uid", "");
					json.put("token", "");
				}
				json.put("goodsId", productId);
				// Only the first three comments are requested; the clickable footer leads to the
				// full list.
				json.put("start", "0");
				json.put("limit", "3");
				comments = ReplyListJson.fetchReplyList(json);
			} catch (Exception e) {
				comments = null;
			}

			return comments;
		}

		@Override
		protected void onPostExecute(CommentList result) {
			// The activity may already be closing, for example after a failed details load; in
			// that case the views are not updated.
			if (ProductDetailsActivity.this != null
					&& !ProductDetailsActivity.this.isFinishing()) {
				if (result != null) {
					// Any retcode other than "1" leaves the footer showing its loading text.
					if ("1".equals(result.getRetcode())) {
						commentTotalView.setText(getResources().getString(
								R.string.comment_num, result.getTotal()));
						List<CommentItem2> datas = result.getComments();
						if (datas != null && datas.size() > 0) {
							// This comments is the activity's list given to the adapter, not the
							// local in doInBackground; clearing it first makes the list hold
							// exactly this page.
							comments.clear();
							comments.addAll(datas);
							commentAdapter.notifyDataSetChanged();
							commentFooterView.setText("查看更多评论");
							// The footer becomes clickable only when at least one comment arrived,
							// which enables OpenProductCommentsListener.
							commentFooterView.setClickable(true);
						} else {
							commentFooterView.setText("暂无评论");
						}
					}
				} else {
					commentFooterView.setText("暂无评论");
				}
				super.onPostExecute(result);
			}
		}
	}

}
