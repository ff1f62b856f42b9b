/*
 * Registers a merchant's shop. The screen collects the shop name, district, address, phone,
 * opening hours, delivery settings, main category and an optional promotion, and RegisterShopTask
 * posts them as one JSON request. A photo is taken from the gallery or the camera, cropped in
 * CropImageUI, and Base64-uploaded by UploadShopImageTask; the file name the server returns
 * becomes the img field of a later registration. A map result fills the address and the static
 * latitude and longitude. After a successful registration, UpdateShopInfoTask reloads the user
 * profile, mirrors it into the "user_pre" preferences and closes the screen; the listener objects
 * created in initViews are each given a reference to this activity.
 */
package com.solteto.wozaijinan.ui.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.JsonRequestApi;
import com.solteto.wozaijinan.api.UserApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.center.ManageStoreActivity;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商铺注册
 */
@SuppressWarnings("rawtypes")
public class ShopRegisterActivity extends BaseActivity {

	private FrameLayout registerFrame;
	private TextView titleText,hintText,tipText;
	private Button backButton;

	private ImageView pictureButton;
	/**
	 * Package-visible, unlike most views here, so classes in this package that hold this activity
	 * can reach it; RegisterShopTask sends its text unchanged as the name field.
	 */
	EditText shopNameEdit;
	/**
	 * 区县
	 */
	private Spinner countySpinner;
	EditText addressEdit;
	EditText telephoneEdit;
	TextView openTimeText;
	TextView closeTimeText;

	/**
	 * Both texts are sent as raw strings (deliverleast, delivercost) with no numeric parsing here,
	 * so an empty field is sent as an empty string.
	 */
	private EditText deliverLeastEdit;
	private EditText deliverCostEdit;

	private Button mapButton;
	private Button submitButton;

	private RadioGroup noteGroup;
	LinearLayout visitLayout;
	
	private CheckBox promotionCheckBox;	
	RelativeLayout promotionLayout;
	EditText promotionEdit;
	
	/**
	 * Both start as disabled and "0". buildRegisterParams always sends isPreferential, but it
	 * sends the promotion text only while preferentialEnabled is true and an empty string
	 * otherwise.
	 */
	boolean preferentialEnabled = false;
	String isPreferential = "0";
	
	private Spinner mainBusinessSpinner;
	/**
	 * Wraps categoryNames, so spinner position i matches categoryIds.get(i); onCreate fills both
	 * lists in the same loop.
	 */
	private ArrayAdapter<String> mainBusinessAdapter = null;
	private Spinner serviceAreaSpinner,visitSpeedSpinner;
	private ArrayAdapter<CharSequence> serviceAreaAdapter = null,visitSpeedAdapter = null;
	// 拍照,相册选择
	private Uri imageUri;
	/**
	 * Decoded from the crop result and kept until the upload answers, so handleUploadResponse can
	 * show it only after the server accepts the image; shopImageBytes is the payload handed to
	 * UploadShopImageTask.
	 */
	private Bitmap shopBitmap;
	private byte[] shopImageBytes;
	private ImageView topImageView;
	// 上传至后台图片名;
	String uploadedImageName = "";
	/**
	 * Assigned in initViews; UpdateShopInfoTask reads and writes through it, so that task must not
	 * run before initViews.
	 */
	private SharedPreferences prefs;

	// 经纬度
	static double longitude = 0.0;
	/**
	 * Static, like longitude, so the last map result outlives this instance within the process;
	 * both stay 0.0 until a result with resultCode 4 arrives and are sent unchanged in the
	 * registration request.
	 */
	static double latitude = 0.0;
	

	// 商品分类category
	static int categoryId;
	private BaseApplication app;
	/**
	 * Each map needs "categoryid" holding an integer string and "categoryname"; a missing key
	 * makes toString throw NullPointerException, and a non-numeric id makes parseInt throw, both
	 * inside onCreate.
	 */
	List<HashMap<String, Object>> categories;
	List<Integer> categoryIds;
	List<String> categoryNames;
	Map<Integer, String> categoryNameById;

	private static final int GRID_COLUMNS = 4;

	/**
	 * 配送方式
	 */
	static int deliverMode = 1;

	/**
	 * 地址
	 */
	private static String moveAddress = null;

	/**
	 * 服务范围
	 */
	static int scope;

	/**
	 * 送货速度
	 */
	static int deliverSpeed;

	/**
	 * One listener serves both the opening and the closing time views. Field initializers run
	 * before onCreate, so the listener already exists when initViews attaches it.
	 */
	private View.OnClickListener timeClickListener = new ShopRegisterTimeClickListener(
			this);

	/**
	 * The category lists must be built before initViews, because mainBusinessAdapter wraps
	 * categoryNames by reference.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopregister);
		app = (BaseApplication) this.getApplication();
		categories = app.getGoodsCategories();
		categoryIds = new ArrayList<Integer>();
		categoryNames = new ArrayList<String>();
		// Builds two parallel lists: index i in categoryIds and categoryNames describes the same
		// category, in the order BaseApplication returned them.
		for (int i = 0; i < categories.size(); i++) {
			categoryIds.add(Integer.parseInt(categories.get(i).get("categoryid")
					.toString()));
			categoryNames.add(categories.get(i).get("categoryname").toString());
		}
		initViews();
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// Every read of "user_pre" in this class uses MODE_PRIVATE, the same file that
		// handleRegisterResponse and applyUserInfo write.
		prefs = getSharedPreferences("user_pre", MODE_PRIVATE);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		backButton = (Button) findViewById(R.id.back_btn);
		registerFrame = (FrameLayout) findViewById(R.id.shopreg);

		// 添加顶部图片
		topImageView = (ImageView) findViewById(R.id.shop_register_top);
		// The header frame takes the full screen width and a fixed ratio: for a 1080-pixel width,
		// 1080 / 2.67 ≈ 404.49, which rounds to a height of 404.
		int displayWidth = AppUtils.getDisplayMetrics2(this).widthPixels;
		int displayHeight = (int) Math.round(displayWidth / 2.67);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				displayWidth, displayHeight);
		registerFrame.setLayoutParams(params);
		pictureButton = (ImageView) findViewById(R.id.tjzpt_btn);
		shopNameEdit = (EditText) findViewById(R.id.shop_register_name_edittxt);
		countySpinner = (Spinner) findViewById(R.id.shop_county_spinner);
		addressEdit = (EditText) findViewById(R.id.shop_register_address_edittxt);
		telephoneEdit = (EditText) findViewById(R.id.shop_register_tel_edittxt);

		// Prefills the stored phone number, or leaves the field empty when none is saved; the user
		// can still edit it before submitting.
		String telephone = getSharedPreferences("user_pre", MODE_PRIVATE).getString("telephone", "");
		telephoneEdit.setText(telephone);
		openTimeText = (TextView) findViewById(R.id.shop_register_timestart_edittxt);
		closeTimeText = (TextView) findViewById(R.id.shop_register_timeend_edittxt);
		openTimeText.setOnClickListener(timeClickListener);
		closeTimeText.setOnClickListener(timeClickListener);

		deliverLeastEdit = (EditText) findViewById(R.id.shop_register_qsj_edittxt);
		deliverCostEdit = (EditText) findViewById(R.id.shop_register_smf_edittxt);

		mapButton = (Button) findViewById(R.id.shop_register_map_btn);
		submitButton = (Button) findViewById(R.id.shop_register_btn);
		// submitClickListener is declared further down but, as a field initializer, it is already
		// set when this runs.
		submitButton.setOnClickListener(submitClickListener);

		noteGroup = (RadioGroup) findViewById(R.id.shop_register_note_group);
		visitLayout =(LinearLayout) findViewById(R.id.visit_layout_item);
		promotionCheckBox =(CheckBox) findViewById(R.id.promotional_checkbox);
		promotionLayout = (RelativeLayout) findViewById(R.id.promotional_relayout);
		promotionEdit =(EditText) findViewById(R.id.promotional_edittxt);
		promotionCheckBox.setOnCheckedChangeListener(new ShopRegisterCheckedListener(this));
		
		
		mainBusinessSpinner = (Spinner) findViewById(R.id.shop_register_mainbusiness_spinner);
		mainBusinessAdapter = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.spinner_item_layout,
				categoryNames);
		mainBusinessAdapter
				.setDropDownViewResource(R.layout.spinner_checked_text);
		mainBusinessSpinner.setAdapter(mainBusinessAdapter);
		// The category choice is handled by the listener; the request reads the static categoryId,
		// not the spinner position.
		mainBusinessSpinner.setOnItemSelectedListener(new ShopRegisterBusinessSelectListener(this));
		
		serviceAreaSpinner = (Spinner) findViewById(R.id.shop_register_servicearea_spinner);
		serviceAreaAdapter = ArrayAdapter
				.createFromResource(getApplicationContext(),
						R.array.service_labels, R.layout.spinner_item_layout);
		serviceAreaAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
		serviceAreaSpinner.setAdapter(serviceAreaAdapter);
		serviceAreaSpinner.setOnItemSelectedListener(new ShopRegisterServiceAreaListener(this));
		
		visitSpeedSpinner =(Spinner) findViewById(R.id.shop_register_visitspeed_spinner);
		visitSpeedAdapter = ArrayAdapter
				.createFromResource(getApplicationContext(),
						R.array.speed_labels, R.layout.spinner_item_layout);
		visitSpeedAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
		visitSpeedSpinner.setAdapter(visitSpeedAdapter);
		visitSpeedSpinner.setOnItemSelectedListener(new ShopRegisterVisitSpeedListener(this));

		titleText.setText("商铺注册");

		registerFrame.setVisibility(FrameLayout.VISIBLE);

		backButton.setOnClickListener(new ShopRegisterBackClickListener(this));
		pictureButton.setOnClickListener(new ShopRegisterPicClickListener(this));
		mapButton.setOnClickListener(new ShopRegisterMapClickListener(this));
		noteGroup.setOnCheckedChangeListener(new ShopRegisterVisitRadioListener(this));

		// 获取城市id
		areaId = AppConfig.cityId;
		// When the list is null, the county spinner gets no adapter, and areaId keeps the city id
		// read from AppConfig.
		regions = BaseApplication.getInstance().getItemList();
		if (regions != null) {
			regionIds = new ArrayList<String>();
			regionNames = new ArrayList<String>();
			for (int i = 0; i < regions.size(); i++) {
				AreaItem item = regions.get(i);
				regionIds.add(item.getId());
				String regionName = item.getName();
				// Only the label of the first region changes; its id in regionIds stays unchanged,
				// so position 0 still maps to the first AreaItem's id.
				if (i == 0) {
					// 第一项显示为城区
					regionName = "城区";
				}
				regionNames.add(regionName);
			}
			// 设置地区数据绑定适配器
			countyAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item_layout, regionNames);
			countyAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
			// 地区下拉框改变监听
			countySpinner.setAdapter(countyAdapter);
			// Attached only after the adapter is set, inside the null check, so the listener is
			// never installed without region data.
			countySpinner.setOnItemSelectedListener(new ShopRegisterAreaSelectListener(this));
		}
	}

	/**
	 * 每次返回该页面都判定是否需要显示认证对话框
	 */
	@Override
	protected void onResume() {
		// Runs on the first display and on every return to the screen. A missing status defaults
		// to "0", so it shows the dialog; statuses "0", "1" and "3" show it, and any other value,
		// such as "2", does not. Each call builds a new dialog.
		super.onResume();
		String authstatus = getSharedPreferences("user_pre", MODE_PRIVATE).getString("authstatus", "0");
		if ("0".equals(authstatus) || "3".equals(authstatus)
				|| "1".equals(authstatus)) {
			// 显示用户认证对话框
			showAuthDialog(authstatus);
		}
	}

	private Dialog authDialog;

	/**
	 * 用户未认证提示dialog
	 */
	public void showAuthDialog(String status) {
		// 构造dialog视图
		View view = LayoutInflater.from(this).inflate(
				R.layout.shopregist_dialog_go_authentication, null);
		// setCancelable(false) stops the back key from dismissing it, so the dialog stays up until
		// one of the two button listeners acts.
		CustomDialog dialog = new CustomDialog(this, view,
				R.style.dialog_style);
		dialog.setCancelable(false);
		dialog.show();

		// 获取取消按钮
		Button cancleButton = (Button) view.findViewById(R.id.au_cancle);
		// 获取去认证按钮
		Button goToAuButton = (Button) view.findViewById(R.id.go_au);
		// Status "1" shows only a confirm button. onResume passes only "0", "1" or "3", so "0" and
		// "3" get both the "以后再说" button and the authentication button.
		goToAuButton.setText("马上认证");
		if ("1".equals(status)) {
			cancleButton.setText("确定");
			goToAuButton.setVisibility(View.GONE);
		} else {
			cancleButton.setText("以后再说");
			goToAuButton.setVisibility(View.VISIBLE);
		}
		// 取消按钮事件
		cancleButton.setOnClickListener(new ShopRegisterDismissListener(this,
				dialog));
		// 去认证按钮 事件
		goToAuButton.setOnClickListener(new ShopRegisterAuthListener(this,
				dialog));

	}

	/**
	 * 提交商铺注册信息
	 */

	private View.OnClickListener submitClickListener = new ShopRegisterSubmitListener(
			this);

	/**
	 * 商铺注册
	 */
	class RegisterShopTask extends AsyncTask {

		/**
		 * Declared as a raw AsyncTask, so doInBackground takes Object... and onPostExecute
		 * receives Object; both are cast to the types the helper methods expect.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Object... params) {
			// The Object[] from execute is cast to Void[] and then ignored, because all request
			// values come from views, preferences and static fields.
			return buildRegisterParams((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleRegisterResponse((JSONObject) result);
		}

		/**
		 * 注册参数设置并发送请求
		 */
		protected JSONObject buildRegisterParams(Void... params) {
			// The request combines device and version fields, the session uid and token from
			// "user_pre", the uploaded image name (empty if no upload succeeded) and the form
			// values.
			JSONObject paramMaps = new JSONObject();
			JSONObject result = null;
			try {
				paramMaps.put("sblx", "1");
				paramMaps.put("ver", "5.4");
				paramMaps.put("zone", AppConfig.cityZone);
				paramMaps.put("uid",
						getSharedPreferences("user_pre", MODE_PRIVATE)
								.getString("userid", ""));
				paramMaps.put("token",
						getSharedPreferences("user_pre", MODE_PRIVATE)
								.getString("token", ""));
				SharedPreferences userSp = getSharedPreferences(
						"user_pre", MODE_PRIVATE);
				paramMaps.put("uid", userSp.getString("userid", ""));
				paramMaps.put("token", userSp.getString("token", ""));
				paramMaps.put("shopid", "");
				paramMaps.put("areaid", areaId);
				paramMaps.put("img", uploadedImageName);
				paramMaps.put("name", shopNameEdit.getText().toString());
				paramMaps.put("addr", addressEdit.getText().toString());
				paramMaps.put("latitude", latitude);
				paramMaps.put("longitude", longitude);
				paramMaps.put("tel", telephoneEdit.getText().toString());
				paramMaps.put("category", categoryId);
				// An empty opening time is sent as "09:00" and an empty closing time as "18:00";
				// any non-empty text is sent unchanged.
				paramMaps.put("opentime", "".equals(openTimeText.getText()
						.toString()) ? "09:00" : openTimeText.getText()
						.toString());
				paramMaps.put("closetime", "".equals(closeTimeText.getText()
						.toString()) ? "18:00" : closeTimeText.getText()
						.toString());
				// deliverMode, scope and deliverSpeed are static fields; deliverMode starts at 1,
				// and the other two stay 0 unless set elsewhere.
				paramMaps.put("deliver", deliverMode);
				if(preferentialEnabled){
					paramMaps.put("is_preferential",isPreferential);
					paramMaps.put("preferential",promotionEdit.getText().toString());
				}else{
					paramMaps.put("is_preferential",isPreferential);
					paramMaps.put("preferential","");
				}
				paramMaps.put("scope", scope);
				paramMaps.put("deliverspeed", deliverSpeed);
				paramMaps.put("deliverleast", deliverLeastEdit.getText()
						.toString());
				paramMaps.put("delivercost", deliverCostEdit.getText()
						.toString());
				// Any exception, whether from put or from the request, is only printed, so result
				// stays null and handleRegisterResponse shows "注册失败".
				result = JsonRequestApi.sendJsonRequest(paramMaps);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Runs on the UI thread with the JSON that buildRegisterParams returned: null means the
		 * request failed, "1" means success, "401" opens the shared authentication dialog, and any
		 * other code toasts the server message.
		 */
		protected void handleRegisterResponse(JSONObject result) {
			if (result == null) {
				Toast.makeText(getApplicationContext(), "注册失败",
						Toast.LENGTH_LONG).show();
			} else {
				String retCode = null;
				String retMsg = null;
				String shopId = null;
				try {
					// has() keeps missing keys as null instead of throwing. A response without
					// retcode therefore falls through to the last branch with the generic failure
					// toast.
					retCode = result.has("retcode") ? result
							.getString("retcode") : null;
					retMsg = result.has("retmsg") ? result.getString("retmsg")
							: null;
					shopId = result.has("id") ? result.getString("id") : null;
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if ("1".equals(retCode)) {
					// 注册商铺成功
					Toast.makeText(getApplicationContext(), "注册成功",
							Toast.LENGTH_LONG).show();
					// The shop id is written synchronously with commit before ManageStoreActivity
					// starts, so later reads of "shopid" already see it.
					getSharedPreferences("user_pre", MODE_PRIVATE).edit()
							.putString("shopid", shopId).commit();
					// The in-memory UserInfo is updated as well, but only when one exists; with no
					// logged-in object, only the preferences hold the new id.
					UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
					if (userInfo != null) {
						userInfo.setShopId(shopId);
						BaseApplication.getInstance().setUserInfo(userInfo);
					}
					// 跳转到商铺管理页面;
					Intent intent = new Intent();
					// ManageStoreActivity is started before UpdateShopInfoTask runs, and that task
					// finishes this activity in applyUserInfo whether the refresh succeeds or
					// fails.
					intent.setClass(ShopRegisterActivity.this,
							ManageStoreActivity.class);
					startActivity(intent);
					// 同步我的界面信息；子线程中更新本地用户详细信息
					new UpdateShopInfoTask().execute();
				} else if ("401".equals(retCode)) {
					// 注册商铺失败,请重新登陆;
					com.solteto.wozaijinan.common.AppUtils
							.showAuthDialog(ShopRegisterActivity.this);
				} else {
					//注册商铺失败
					Toast.makeText(getApplicationContext(), "注册失败:" + retMsg,
							Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	/**
	 * 处理图片选择、裁剪及地图选址的返回结果
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Stays null unless the camera returns only a thumbnail in the "data" extra; it is then
		// passed to the crop screen alongside the path.
		Bitmap bitmap = null;
		getContentResolver();
		String[] proj = { MediaStore.Images.Media.DATA };
		// Request codes 1 and 2 are handled only under RESULT_OK. The crop screen and the map
		// screen are recognised by their result codes, 7 and 4, whatever the request code was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 从相册选取图片
			case 1:
				// With no returned data, imageUri keeps its earlier value, for example the one set
				// when the gallery was last used.
				if (data != null) {
					imageUri = data.getData();
				}
				// 获取图片路径;
				Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				// Resolves the picked content URI to a file path through the DATA column. A null
				// cursor or a missing column is caught, toasts an error and breaks without opening
				// the crop screen; the finally block still closes a non-null cursor.
				Cursor cursor = getContentResolver().query(imageUri, proj,
						null, null, null);
				String path;
				try {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					path = cursor.getString(column_index);
				} catch (Exception e) {
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
					break;
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				// 跳转到图片切割界面;
				Intent cropIntent = new Intent(this, CropImageUI.class);
				// Sends the resolved file path to CropImageUI with request code 7, the same extras
				// the camera branch uses.
				cropIntent.putExtra("filepath", path);
				cropIntent.putExtra("index", 9);
				cropIntent.putExtra("height", 180);
				startActivityForResult(cropIntent, 7);
				break;
			// 相机拍摄图片
			case 2:
				// A returned content URI takes priority; without one, the thumbnail bitmap is
				// used. When the camera returns no data at all, imageUri still holds the
				// EXTRA_OUTPUT file chosen in openImageChooser.
				if (data != null) {
					if (data.getData() != null) {
						imageUri = data.getData();
					} else {
						Bundle extras = data.getExtras();
						if (extras != null) {
							bitmap = (Bitmap) extras.getParcelable("data");
						}
					}
				}
				// 获取路径
				String pa = imageUri.getPath().toString();
				// 跳转到图片切割界面
				Intent cropIntent1 = new Intent(this, CropImageUI.class);
				// Both the path and the possibly null thumbnail are forwarded, so the crop screen
				// receives whichever one the camera produced.
				cropIntent1.putExtra("filepath", pa);
				cropIntent1.putExtra("bitmap", bitmap);
				cropIntent1.putExtra("index", 9);
				cropIntent1.putExtra("height", 180);
				startActivityForResult(cropIntent1, 7);
				break;
			default:
				break;
			}
		} else if (resultCode == 7) {
			// The crop screen's "path" extra is decoded into a scaled bitmap, converted to bytes
			// and uploaded at once. OutOfMemoryError is caught before the general Exception, so a
			// bitmap that is too large gets its own message.
			try {
				shopBitmap = ImageUtils.decodeScaledBitmap(
						data.getStringExtra("path"), 200, 400 * 960);
				shopImageBytes = com.solteto.wozaijinan.common.ImageUtils
						.bitmapToBytes(shopBitmap);
				// 调用后台图片上传添加;
				new UploadShopImageTask().execute(shopImageBytes);
			} catch (OutOfMemoryError e) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		} else if (resultCode == 4) {
			// The address field is overwritten only when a non-null address comes back.
			// Bundle.getDouble returns 0.0 for a missing key, so the coordinates reset to 0.0 in
			// that case.
			moveAddress = data.getExtras().getString("moveaddr");
			if (moveAddress != null) {
				addressEdit.setText(moveAddress);
			}
			latitude = data.getExtras().getDouble("latitude");
			longitude = data.getExtras().getDouble("longitude");
			Log.e("注册经度", "" + longitude);
			Log.e("注册纬度", "" + latitude);

		}
		// Called after every branch, including unknown codes, once this screen has handled the
		// result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 打开图片选择
	 */
	@SuppressWarnings("unused")
	public void openImageChooser(int code) {
		// Code 1 opens the gallery picker and code 2 the camera; any other code does nothing.
		switch (code) {
		case 1:
			Intent pickIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(pickIntent, 1);
			break;
		case 2:
			try {
				// 打开相机拍照
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera output file goes to DCIM/Camera when that folder exists and to the
				// app's "imageCache" folder otherwise. In both cases the URI is kept in imageUri
				// so that onActivityResult can find the photo when the camera returns no data.
				File file = new File("mnt/sdcard/DCIM/Camera");
				if (!file.exists()) {
					String fileName = BaseApplication.getInstance().getCachedValue(
							"imageCache")+File.separator+AppUtils.generateImageFileName();
					imageUri = Uri.fromFile(new File(fileName));
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							imageUri);
				} else {
					// 指定图片的存储位置
					String fileName = "mnt/sdcard/DCIM/Camera/"+AppUtils.generateImageFileName();
					imageUri = Uri.fromFile(new File(fileName));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				}
				// Any exception while preparing the camera is logged and reported, and no camera
				// screen opens.
				startActivityForResult(intent, 2);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "打开相机失败", Toast.LENGTH_LONG).show();
			}
			break;
		}

	}

	/**
	 * 商铺注册完成之后,直接更新;
	 */
	class UpdateShopInfoTask extends AsyncTask<Void, Void, UserInfo> {

		/**
		 * Created lazily in onPreExecute and cleared in applyUserInfo, so each execution shows its
		 * own non-cancelable dialog.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ShopRegisterActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在更新店铺信息...");
			}
			progressDialog.show();
		}

		@Override
		protected UserInfo doInBackground(Void... params) {
			// Builds the profile request and fetches it on the background thread; the result, or
			// null, goes to applyUserInfo.
			return buildUserInfoParams(params);
		}

		@Override
		protected void onPostExecute(UserInfo result) {
			applyUserInfo(result);
		}

		/**
		 * 用户详细信息参数构造并发送请求
		 */
		protected UserInfo buildUserInfoParams(Void... params) {
			// Asks for the current user's own profile: uid and token come from prefs and default
			// to "0", while the by-user fields are sent empty.
			JSONObject userMap = new JSONObject();
			UserInfo userInfo = null;
			try {
				userMap.put("sblx", "1");
				userMap.put("ver", "5.4");
				userMap.put("zone", AppConfig.cityZone);
				userMap.put("uid", prefs.getString("userid", "0"));
				userMap.put("token", prefs.getString("token", "0"));
				userMap.put("byuid", "");
				userMap.put("byphone", "");
				userMap.put("byusername", "");
				// Any exception is logged and leaves userInfo null, which sends applyUserInfo into
				// its logout branch.
				userInfo = UserApi.fetchUserInfo(userMap);
			} catch (Exception e) {
				Log.e("message", String.valueOf(e.getMessage()), e);
			}
			return userInfo;
		}

		/**
		 * 用户详细信息响应
		 */
		protected void applyUserInfo(UserInfo result) {
			// The dialog is dismissed only while the activity is not finishing.
			if (ShopRegisterActivity.this != null) {
				if (!ShopRegisterActivity.this.isFinishing()) {
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
			}
			if (result != null) {
				// 存储到本地
				UserInfo info = BaseApplication.getInstance().getUserInfo();
				// Carries over the local data of the previous UserInfo, so replacing the object
				// with the server copy does not drop that state.
				if (info != null)
					result.setLocalData(info.getLocalData());
				BaseApplication.getInstance().setUserInfo(result);
				// Mirrors the profile into "user_pre". The authstatus written here is the value
				// onResume checks later, and numeric counts arriving as strings are converted with
				// parseInteger.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("img", result.getImg());
				editor.putString("gender", result.getGender());
				editor.putString("authstatus", result.getAuthStatus());
				editor.putString("coin", result.getCoin());
				editor.putInt("level", result.getLevel());
				editor.putString("balance", result.getBalance());
				editor.putInt("isConsortium", result.getIsConsortium());
				editor.putString("telephone", result.getTelephone());
				editor.putString("favcount", result.getFavCount());
				editor.putString("followcount", result.getFollowCount());
				editor.putString("particount", result.getPartiCount());
				editor.putString("ordercount", result.getOrderCountText());
				editor.putInt("orderCount", result.getOrderCount());
				editor.putInt("couponCount", result.getCouponCount());
				editor.putInt("adstockcount", AppUtils.parseInteger(result.getAdStockCount()));
				editor.putInt("merstockcount", AppUtils.parseInteger(result.getMerStockCount()));
				editor.putString("aid", result.getAid());
				editor.commit();
			} else {
				ToastUtils
						.showBottomToast(ShopRegisterActivity.this,
								"店铺信息更新失败，请进入我的中心更新店鋪");
				// With no profile, the user is logged out after the toast; in either case, the
				// registration screen closes next.
				BaseApplication.getInstance().logout();
			}
			// 结束当前页面;
			ShopRegisterActivity.this.finish();
		}

	}

	/**
	 * 上传商铺照片
	 */
	class UploadShopImageTask extends AsyncTask<byte[], Void, JSONObject> {

		/**
		 * Like in UpdateShopInfoTask, the dialog is created on the first onPreExecute and set to
		 * null once the response is handled.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(ShopRegisterActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadImage(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleUploadResponse(result);
		}

		/**
		 * 图片上传（传递参数，发送请求）
		 */
		protected JSONObject uploadImage(byte[]... params) {
			new FileResultApi();
			// Starts as an empty object rather than null, so after an exception an empty object is
			// returned. getString("retcode") then throws JSONException, which the handler only
			// prints.
			JSONObject result = new JSONObject();
			List<BasicNameValuePair> paramMaps = new ArrayList<BasicNameValuePair>();
			try {
				paramMaps.add(new BasicNameValuePair("sblx", "1"));
				paramMaps.add(new BasicNameValuePair("ver", "5.4"));
				paramMaps.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				paramMaps.add(new BasicNameValuePair("uid",
						getSharedPreferences("user_pre", MODE_PRIVATE)
								.getString("userid", "")));
				paramMaps.add(new BasicNameValuePair("token",
						getSharedPreferences("user_pre", MODE_PRIVATE)
								.getString("token", "")));
				paramMaps.add(new BasicNameValuePair("filename", ""));
				// Encodes the whole cropped image with Base64.DEFAULT, which inserts line breaks
				// into the encoded text.
				paramMaps.add(new BasicNameValuePair("image", Base64.encodeToString(
						params[0], 0, params[0].length, Base64.DEFAULT)));
				paramMaps.add(new BasicNameValuePair("type",
						AppConfig.categoryFour));
				paramMaps.add(new BasicNameValuePair("oper",
						AppConfig.statusPending));
				result = FileResultApi.requestRaw(paramMaps);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * 图片上传响应;
		 */
		protected void handleUploadResponse(JSONObject result) {
			// Dismissed before any parsing, so the dialog closes even when reading retcode throws.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			try {
				// A retcode of "0" or a null result (the request failed) shows a failure message.
				// "1" shows the bitmap and records the uploaded file name. Any other code toasts
				// the server message.
				if (result != null && !"0".equals(result.getString("retcode"))) {
					// uploadedImageName is set only here, and only on retcode "1"; a registration
					// submitted before that sends an empty img.
					if ("1".equals(result.getString("retcode"))) {
						topImageView.setImageBitmap(shopBitmap);
						uploadedImageName = result.getString("filename");
					} else {
						Toast.makeText(ShopRegisterActivity.this,
								"上传图片失败 : " + result.getString("retmsg"),
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(ShopRegisterActivity.this, "上传图片失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	//地区选择
	String areaId = "";
	/**
	 * regionIds and regionNames are parallel by index and exist only when regions is non-null;
	 * areaId starts empty, and initViews replaces it with AppConfig.cityId.
	 */
	private List<AreaItem> regions = null;
	List<String> regionIds = null;
	private List<String> regionNames = null;
	private ArrayAdapter<String> countyAdapter = null;
}
