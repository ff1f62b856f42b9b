/*
 * A detail screen for one second-hand item, keyed by the id in the launching Intent. Each onResume
 * starts LoadDetailTask, which shows a progress dialog, posts a JSON request off the UI thread,
 * then fills the text fields, splits the comma-separated picture URLs into a square gallery,
 * resolves area codes to names, and attaches the call, share and collect listeners. CollectTask
 * sends a favourite request with the current user's uid and token and updates the collect button.
 * The fields set during a load, such as productTitle and phone, stay empty or null until a load
 * succeeds.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.MarkApi;
import com.solteto.wozaijinan.api.ProductDetailRequest;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ProductDetail;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ShareHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 
 * 二手详情
 */
public class ProductDetailsSecondhandActivity extends BaseActivity {
	
	private Button backBtn;
	private TextView titleText;
	
	private Button editBtn;
	private ImageView reportBtn;
	
	private ZqGallery promoteGallery;//图集
	private PromoteGalleryAdapter photoAdapter;
	private TextView productName, price, sellerName, property,
			 address, description;
	
	private RadioButton shareBtn, collectBtn, telBtn;
	/**
	 * Filled from the detail's tel value on a successful load.
	 */
	String phone = "";
	Context context = null;

	String detailUrl = "";// 网址

	/**
	 * Set to null when the item has no pictures; showDetail builds a new list before it fills it
	 * again.
	 */
	ArrayList<String> photoList = new ArrayList<String>();
	/**
	 * Created lazily in onPreExecute and set back to null after dismiss, so each load builds a new
	 * dialog.
	 */
	ProgressDialog progressDialog = null;
	
	/**
	 * Written on the background thread in doInBackground and read on the UI thread in showDetail.
	 */
	ProductDetail secondhandDetail = null;
	
	private CommonTools areaBigDb = null;
	private CommonTools areaSmallDb = null;
	
	private Dialog dialog;
	
	private ShareHelper shareHelper = null;
	
	String shareUrl = "";
	private String secondhandId = ""; //二手商品id
	private int screenWidth = 0;
	
	String pendingText = "";
	
	private String picUrls; //图片地址组
	private String productTitle; //名称
	private String priceText; //价格
	private String sellerNameText; //出售人
	private String sellerType; //出售人类型
	private String cityCode; //城市/大区
	private String areaCode; //地址/小区
	private String detailText; //描述
	private String[] photoArray;
	
	private Handler handler = new SecondhandHandler(this);
	
	UserInfo currentUser = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondhand_details);
		context = this;
		shareHelper = new ShareHelper(this, this, false, handler);
		
		areaBigDb = new CommonTools(context, "tb_area_big.txt");
		areaSmallDb = new CommonTools(context, "tb_area_small.txt");
		
		secondhandId = this.getIntent().getStringExtra("secondhandid");
		// Used in initViews to make the gallery square.
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		initViews();
	}
	
	private void initViews() {
		backBtn = (Button)findViewById(R.id.back_btn);
		titleText = (TextView)findViewById(R.id.titlename_txt);
		
		editBtn = (Button)findViewById(R.id.edit_btn);
		reportBtn = (ImageView)findViewById(R.id.report_btn);
		// The edit button shows only when the isEdit extra is true; otherwise, including when it
		// is absent, the report button shows instead.
		if(getIntent().getBooleanExtra("isEdit", false)){
			editBtn.setVisibility(View.VISIBLE);
			reportBtn.setVisibility(View.GONE);
		}else{
			editBtn.setVisibility(View.GONE);
			reportBtn.setVisibility(View.VISIBLE);
		}
		
		promoteGallery = (ZqGallery) findViewById(R.id.promote_gallery);
		// Width and height are both set to the screen width, so a 720-pixel-wide screen gets a
		// 720x720 gallery.
		ViewGroup.LayoutParams para = promoteGallery.getLayoutParams();
		para.width = screenWidth;
		para.height = screenWidth;
		promoteGallery.setLayoutParams(para);
		
		productName = (TextView) findViewById(R.id.productname_txt);
		price = (TextView) findViewById(R.id.price_txt);
		sellerName = (TextView) findViewById(R.id.name_txt);
		property = (TextView) findViewById(R.id.property_txt);
		address = (TextView) findViewById(R.id.addr_txt);
		description = (TextView) findViewById(R.id.description_txt);
		
		shareBtn = (RadioButton) findViewById(R.id.share_btn);
		collectBtn = (RadioButton) findViewById(R.id.collect_btn);
		telBtn = (RadioButton) findViewById(R.id.tel_btn);
		
		//初始化组件信息
		titleText.setText("详情");
		backBtn.setOnClickListener(new SecondhandBackClickListener(this));
		editBtn.setOnClickListener(new SecondhandEditClickListener(this));
	}
	
	public void goReport(View v){
		// Opens ReportActivity with this item's id and report type "3", using request code 1.
		Intent i = new Intent(this, ReportActivity.class);
		i.putExtra("reportId", secondhandId);
		i.putExtra("type", "3");
		startActivityForResult(i, 1);
	}
	
	@Override
	protected void onResume() {
		// A new task is made on every resume because an AsyncTask instance can run only once;
		// returning from another screen reloads the detail.
		new LoadDetailTask().execute();
		
		super.onResume();
	}
	
	/**
	 * 加载商品详情
	 */
	class LoadDetailTask extends AsyncTask<Void, Void, ProductDetail> {
		final ProductDetailsSecondhandActivity activity = ProductDetailsSecondhandActivity.this;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ProductDetailsSecondhandActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();

			super.onPreExecute();
		}

		@Override
		protected ProductDetail doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			try {
				json.put("sblx", "1");// 设备类型
				json.put("ver", "5.4");// 版本号
				json.put("zone", AppConfig.cityZone);// 城区zone
				
				json.put("secondhandid", secondhandId);
				// If this throws, the exception is logged and secondhandDetail keeps its earlier
				// value, so the result is either an earlier load's detail or null.
				secondhandDetail = ProductDetailRequest.fetchProductDetail(json);
			} catch (Exception e) {
				Log.e("ProductDetailsActivity", "" + e.getMessage(), e);
			}

			return secondhandDetail;
		}

		@Override
		protected void onPostExecute(ProductDetail result) {
			showDetail(result);
		}

		protected void showDetail(ProductDetail productDetail) {
			if (progressDialog != null) {
				// The dialog is dismissed before any result checks so that it closes on every
				// outcome.
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A null result shows a message, leaves the screen as it is and attaches no button listeners.
			if (productDetail == null) {
				Toast.makeText(ProductDetailsSecondhandActivity.this, 
						R.string.result_null, Toast.LENGTH_SHORT).show();
				return;
			}
			if (productDetail != null) {
				if ("1".equals(productDetail.getRetCode())) {// 查询成功

					picUrls = productDetail.getPicUrls();
					productTitle = productDetail.getTitle();
					priceText = productDetail.getPrice();
					sellerNameText = productDetail.getSellerName();
					sellerType = productDetail.getSellerType();
					cityCode = productDetail.getCityCode();
					areaCode = productDetail.getAreaCode();
					detailText = productDetail.getDescription();
					phone = productDetail.getTel();

					detailUrl = productDetail.getDetailUrl();
					// An empty URL string means no photos, and the gallery is hidden. Otherwise
					// the list is cleared and refilled from the split, so "a.jpg,b.jpg" gives two
					// entries.
					if (picUrls.equals("")) {
						photoArray = null;
						photoList = null;
					} else {
						if (photoList == null) {
							photoList = new ArrayList<String>();
						}
						if (photoList.size() > 0) {
							photoList.clear();
						}
						photoArray = picUrls.split(",");
						for (int i = 0; i < photoArray.length; i++) {
							photoList.add(photoArray[i].toString());
						}
					}
					if(photoList!=null){
						promoteGallery.setVisibility(View.VISIBLE);
						// The adapter is rebuilt on every load, so the gallery shows the fresh
						// list.
						secondhandDetail.setPhotoList(photoList);
						photoAdapter = new PromoteGalleryAdapter(ProductDetailsSecondhandActivity.this, 
										getApplicationContext(), photoList);
						promoteGallery.setAdapter(photoAdapter);
					}else{
						promoteGallery.setVisibility(View.GONE);
					}
					
					productName.setText(productTitle);
					price.setText(priceText);
					sellerName.setText(sellerNameText);
					// "1" marks a personal seller and "2" a business; any other value leaves the
					// property text unchanged.
					if ("1".equals(sellerType)) {
						property.setText("(个人)");
					} else if ("2".equals(sellerType)) {
						property.setText("(商家)");
					}
					
					String areaBig = "";
					String areaSmall = "";
					// Only non-empty codes are looked up, and both names are joined with no
					// separator; with a city code but an empty area code, the address shows only
					// the big-area name.
					if (!"".equals(cityCode)) {
						areaBig = BaseApplication.getInstance().getAreaCategoryName(cityCode);
						secondhandDetail.setAreaBigName(areaBig);
					}
					if (!"".equals(areaCode)) {
						areaSmall = BaseApplication.getInstance().getSubCategoryName(2, areaCode);
						secondhandDetail.setAreaSmallName(areaSmall);
					}
					address.setText(areaBig + areaSmall);
					description.setText(detailText);
				} else if("401".equals(productDetail.getRetCode())){
					
					return;
				}else {
					Toast.makeText(ProductDetailsSecondhandActivity.this, productDetail.getRetMsg(), Toast.LENGTH_LONG).show();
				}
				// These are reached on success and on any other error code, and each load replaces
				// the earlier listeners.
				telBtn.setOnClickListener(new SecondhandCallClickListener(this));
				shareBtn.setOnClickListener(new SecondhandSubmitClickListener(this));
				collectBtn.setOnClickListener(new SecondhandCollectClickListener(this));
				
			}
		}
	}

	/**
	 * 分享
	 */
	final void share() {
		// Fills the share_product format with the current city name and the product title; before
		// a successful load, productTitle is still null.
		String shareTitle = String.format(getResources().getString(R.string.share_product), AppConfig.cityName, productTitle);
		String shareUrlText = shareUrl;
		shareHelper.share(this, shareTitle, shareUrlText);
	}

	/**
	 * 收藏
	 */
	class CollectTask extends AsyncTask<Void, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... params) {
			return requestCollect(params);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			showCollectResult(json);  
		}

		protected JSONObject requestCollect(Void... params) {
			JSONObject json = new JSONObject();
			JSONObject jsonResult = null;
			// The user is read when the request is made; with no logged-in user, an empty uid and
			// token are sent.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				
					json.put("sblx", "1");// 设备类型
					json.put("ver", "5.4");// 版本号
					json.put("zone", AppConfig.cityZone);// 城区zone
					if(currentUser != null){
						json.put("uid", currentUser.getUid());
						json.put("token", currentUser.getToken());
					}else{
						json.put("uid", "");
						json.put("token", "");
					}
					json.put("id", secondhandId);
					json.put("oper", AppConfig.favType);
					json.put("type", AppConfig.sortFour);
				
				// Any exception while building or sending the request leaves jsonResult null,
				// which showCollectResult reports with the result_null message.
				jsonResult = MarkApi.submitMark(json);
			} catch (Exception e) {
				Log.e("frendsList", String.valueOf(e.getMessage()));
			}

			return jsonResult;
		}

		protected void showCollectResult(JSONObject json) {
			if (null != json) {
				// Both "1" (newly collected) and "2" (already collected) mark the button as
				// collected; any other code shows the server's retmsg.
				if ("1".equals(json.optString("retcode"))) {
					Toast.makeText(ProductDetailsSecondhandActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
					collectBtn.setText("已收藏");
				}else if ("2".equals(json.optString("retcode"))) {
					Toast.makeText(ProductDetailsSecondhandActivity.this, "已收藏过该商品", Toast.LENGTH_SHORT).show();
					collectBtn.setText("已收藏");
				} else {
					Toast.makeText(ProductDetailsSecondhandActivity.this, 
							"请求失败 : " + json.optString("retmsg"), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ProductDetailsSecondhandActivity.this, 
						R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
