/*
 * Lets a signed-in merchant edit their shop's registration details. It does this by loading the
 * current values from the server, filling the form with them, and sending the edited form back.
 * onCreate builds parallel category id and name lists from the application's cached goods
 * categories, wires the views in initViews, then starts LoadShopTask, whose onLoadResult parses
 * the reply into fields and pushes them into the views. A new shop image goes through several
 * steps: chooseImageSource opens the gallery or camera, onActivityResult forwards the path to
 * CropImageUI, and the cropped file is decoded and uploaded by UploadImageTask, whose returned
 * file name replaces imageName2. SubmitShopTask reads the form plus the shared static codes
 * (categoryId, deliverFlag, serviceScopeCode, deliverySpeedCode, latitude, longitude) and closes
 * the activity on success.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.solteto.wozaijinan.api.MerchantApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CropImageUI;
import com.solteto.wozaijinan.util.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateShopRegisterActivity extends BaseActivity
{
	private TextView titleText;
	private Button backButton;
	private FrameLayout contentLayout;
	private TextView updateImageText;// 修改照片
	private TextView hintText;
	private TextView tipText;

	private Dialog loadingDialog;
	EditText shopNameEdit;// 店铺名称
	private Spinner countySpinner;// 行政区
	EditText addressEdit;// 商铺地址
	EditText telEdit;// 服务热线
	TextView openTimeText;// 营业时间 开始
	TextView closeTimeText;// 营业时间 结束
	private EditText deliverLeastEdit;// 起送价
	private EditText deliverCostEdit;// 送餐费
	private Button submitButton;// 提交按钮
	private Button mapButton;// 地图定位按钮

	// 是否上门取货radio
	private RadioGroup noteGroup;
	private RadioButton visitRadio;
	private RadioButton unvisitRadio;
	LinearLayout visitLayout;

	// 优惠
	private CheckBox promotionalCheckBox;
	RelativeLayout promotionalLayout;
	EditText promotionalEdit;
	/**
	 * SubmitShopTask sends preferentialFlag as is_preferential in both branches; this flag only
	 * decides whether the promotion text or an empty string goes along with it.
	 */
	boolean preferentialEnabled = false;// 状态标记
	String preferentialFlag = "0";// 上传参数值

	// 主营业务spinner
	private Spinner businessSpinner;
	/**
	 * Static, so it is shared by every instance and outlives a recreated activity; sent as the
	 * "deliver" value and starts at 1.
	 */
	static int deliverFlag = 1;
	// 服务范围spinner
	private Spinner serviceAreaSpinner;
	/**
	 * Static and sent as "scope"; it stays 0 until something assigns it, because onLoadResult only
	 * moves the spinner and never writes this field.
	 */
	static int serviceScopeCode;

	// 送餐速度spinner
	private Spinner visitSpeedSpinner;
	/**
	 * Static and sent as "deliverspeed"; like serviceScopeCode it is not written by the load path
	 * in this class.
	 */
	static int deliverySpeedCode;

	/**
	 * Created with a default drawable, which the loader is given to show for the top image.
	 */
	private ImageLoaderHelper imageLoader;
	private byte[] photoBytes;
	private Uri photoUri;
	private Bitmap photoBitmap;
	private ImageView topImageView;
	/**
	 * Compared against the resultCode in onActivityResult, not the requestCode, so the map screen
	 * must return 4 as its result code.
	 */
	private static final int MAP_LOCATION_RESULT = 4;// 地图定位返回码

	private ArrayAdapter<String> businessAdapter = null;
	private ArrayAdapter<CharSequence> serviceAreaAdapter = null;
	private ArrayAdapter<CharSequence> visitSpeedAdapter = null;

	private BaseApplication app;
	Map<Integer, String> categoryNameMap;
	/**
	 * categoryIds and categoryNames are filled in the same loop, so index i in one matches index i
	 * in the other and the business spinner position i.
	 */
	List<Integer> categoryIds;
	List<String> categoryNames;
	List<HashMap<String, Object>> categories;
	/**
	 * Static; set from the server's "category" in onLoadResult, used to pick the matching spinner
	 * row, and sent as "category" on submit.
	 */
	static int categoryId;// 主营业务选择id

	/**
	 * Holds the server-side image name: first from the loaded "img", then replaced by the
	 * "filename" of a successful upload; submitted as "img".
	 */
	String imageName2 = "";// 图片Id

	/**
	 * Reassigned from BaseApplication at the start of every task's doInBackground, so each request
	 * uses the user current at that moment.
	 */
	UserInfo userInfo = null;

	private List<AreaItem> countyList = null;
	/**
	 * Stays null when the application has no county list; onLoadResult checks for that before
	 * matching areaId.
	 */
	List<String> countyIds = null;
	private List<String> countyNames = null;
	private ArrayAdapter<String> countyAdapter = null;
	/**
	 * Filled from the loaded "cid" and sent as "areaid"; the submit only includes it when a user
	 * is present.
	 */
	String areaId = "";// 行政区

	// 后台返回参数
	private String openTime;// 开始营业时间
	private String closeTime;// 结束营业时间
	private String deliverType;// 是否上门取货
	private String preferentialStatus;// 是否优惠
	private String preferentialText;// 优惠文字
	private String serviceScope;// 服务范围
	private String deliverySpeed;// 配送速度
	private String deliverLeast;// 起送价
	private String deliverCost;// 配送费
	private String shopName;// 店铺名称
	private String shopAddress;// 店铺地址
	/**
	 * Static like longitude; onLoadResult copies the loaded origin coordinates here, and a map
	 * result overwrites both.
	 */
	static double latitude = 0.0;// 纬度
	static double longitude = 0.0;// 经度
	private String shopTel;// 店铺电话
	private String shopNote;// 店铺公告

	/**
	 * Also static; they start at 0.0 and keep their last value if a later load fails to parse
	 * coordinates.
	 */
	private static double originLatitude;// 修改时的原始纬度
	private static double originLongitude;// 修改时原始经度
	private static String moveAddress;// 修改地址

	/**
	 * Both listeners are built during field initialisation and receive this activity before
	 * onCreate has run.
	 */
	private View.OnClickListener timeClickListener = new TimePickerClickListener(
			this);// 起始时间点击
	private View.OnClickListener submitClickListener = new ShopSubmitClickListener(
			this);// 确认注册按钮

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Categories are read before initViews because the business adapter wraps categoryNames
		// directly. The load task is started after initViews so its result finds the views already
		// created.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopregister);

		imageLoader = new ImageLoaderHelper(
				R.drawable.shangpumorentubiao);
		app = (BaseApplication) getApplication();
		categories = app.getGoodsCategories();

		categoryIds = new ArrayList<Integer>();
		categoryNames = new ArrayList<String>();
		// Each category map needs a numeric "categoryid" and a "categoryname"; a non-numeric id
		// throws NumberFormatException out of onCreate.
		for (int i = 0; i < categories.size(); i++)
		{
			categoryIds.add(Integer.parseInt(categories.get(i).get("categoryid")
					.toString()));
			categoryNames.add(categories.get(i).get("categoryname").toString());
		}

		initViews();
		// onPostExecute of this task runs on the UI thread, so it may write to the views set up
		// above.
		new LoadShopTask().execute();// 获取后台参数
	}

	// 界面控件初始化
	private void initViews()
	{

		titleText = (TextView) findViewById(R.id.titlename_txt);
		backButton = (Button) findViewById(R.id.back_btn);
		contentLayout = (FrameLayout) findViewById(R.id.updateshopreg);
		topImageView = (ImageView) findViewById(R.id.updateshop_register_top);

		DisplayMetrics dmMetrics = AppUtils.getDisplayMetrics2(this);
		int screenWidth = dmMetrics.widthPixels;// 屏幕宽度

		// Height keeps a 2.67:1 width-to-height ratio, rounded; for a 1080-pixel-wide screen, 1080
		// / 2.67 = 404.49, giving 404.
		int imageHeight = (int) Math.round(screenWidth / 2.67);// 图片高度

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, imageHeight);
		contentLayout.setLayoutParams(lp);// 动态设置容器大小

		updateImageText = (TextView) findViewById(R.id.updateImg);// 上传图片
		shopNameEdit = (EditText) findViewById(R.id.shop_register_name_edittxt);// 店铺名称
		countySpinner = (Spinner) findViewById(R.id.shop_county_spinner);// 行政区
		addressEdit = (EditText) findViewById(R.id.shop_register_address_edittxt);// 商铺地址
		telEdit = (EditText) findViewById(R.id.shop_register_tel_edittxt);// 电话
		openTimeText = (TextView) findViewById(R.id.shop_register_timestart_edittxt);// 营业开始
		closeTimeText = (TextView) findViewById(R.id.shop_register_timeend_edittxt);// 营业结束
		openTimeText.setOnClickListener(timeClickListener);
		closeTimeText.setOnClickListener(timeClickListener);

		deliverLeastEdit = (EditText) findViewById(R.id.shop_register_qsj_edittxt);// 起送价
		deliverCostEdit = (EditText) findViewById(R.id.shop_register_smf_edittxt);// 送餐费

		mapButton = (Button) findViewById(R.id.shop_register_map_btn);// 地图
		submitButton = (Button) findViewById(R.id.shop_register_btn);// 提交按钮
		submitButton.setText("确认修改");
		submitButton.setOnClickListener(submitClickListener);

		// 是否上门radioButton
		noteGroup = (RadioGroup) findViewById(R.id.shop_register_note_group);// 是否上门btn组
		visitRadio = (RadioButton) findViewById(R.id.shop_register_note_visit_btn);
		unvisitRadio = (RadioButton) findViewById(R.id.shop_register_note_unvisit_btn);

		visitLayout = (LinearLayout) findViewById(R.id.visit_layout_item);

		promotionalCheckBox = (CheckBox) findViewById(R.id.promotional_checkbox);
		promotionalLayout = (RelativeLayout) findViewById(R.id.promotional_relayout);
		promotionalEdit = (EditText) findViewById(R.id.promotional_edittxt);
		promotionalCheckBox
				.setOnCheckedChangeListener(new ShopCheckedChangeListener(this));// checkbox状态

		// 主营业务spinner
		businessSpinner = (Spinner) findViewById(R.id.shop_register_mainbusiness_spinner);
		// Passing categoryNames directly means spinner position i maps to categoryIds.get(i),
		// which onLoadResult relies on when restoring the selection.
		businessAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.spinner_item_layout, categoryNames);
		businessAdapter
				.setDropDownViewResource(R.layout.spinner_checked_text);
		businessSpinner.setAdapter(businessAdapter);
		businessSpinner.setOnItemSelectedListener(new BusinessSelectedListener(
				UpdateShopRegisterActivity.this));

		// 服务范围spinner
		serviceAreaSpinner = (Spinner) findViewById(R.id.shop_register_servicearea_spinner);
		// Entries come from the service_labels array; onLoadResult maps server scope codes "1" to
		// "5" onto positions 0 to 4.
		serviceAreaAdapter = ArrayAdapter.createFromResource(
				getApplicationContext(), R.array.service_labels,
				R.layout.spinner_item_layout);
		serviceAreaAdapter
				.setDropDownViewResource(R.layout.spinner_checked_text);
		serviceAreaSpinner.setAdapter(serviceAreaAdapter);
		serviceAreaSpinner.setOnItemSelectedListener(new ServiceAreaListener(
				UpdateShopRegisterActivity.this));

		// 送餐速度spinner
		visitSpeedSpinner = (Spinner) findViewById(R.id.shop_register_visitspeed_spinner);
		// Entries come from the speed_labels array, restored the same way: speed code n selects
		// position n - 1.
		visitSpeedAdapter = ArrayAdapter.createFromResource(
				getApplicationContext(), R.array.speed_labels,
				R.layout.spinner_item_layout);
		visitSpeedAdapter
				.setDropDownViewResource(R.layout.spinner_checked_text);
		visitSpeedSpinner.setAdapter(visitSpeedAdapter);
		visitSpeedSpinner.setOnItemSelectedListener(new VisitSpeedListener(
				UpdateShopRegisterActivity.this));

		titleText.setText("商铺信息修改");
		contentLayout.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(new BackClickListener2(this));// 返回按钮
		updateImageText.setOnClickListener(new SelectPicClickListener(this));// 上传图片
		mapButton.setOnClickListener(new MapAddressClickListener(this));// 地图
		noteGroup.setOnCheckedChangeListener(new VisitHomeCheckListener(this));// 是否上门取货

		// 行政区
		countyList = BaseApplication.getInstance().getItemList();
		if (countyList != null)
		{
			countyIds = new ArrayList<String>();
			countyNames = new ArrayList<String>();
			for (int i = 0; i < countyList.size(); i++)
			{
				AreaItem item = countyList.get(i);
				countyIds.add(item.getId());
				String countyName = item.getName();
				// Only the first entry's display name is replaced; its id in countyIds is kept, so
				// selecting it still submits the first item's real id.
				if (i == 0)
				{
					countyName = "城区";
				}
				countyNames.add(countyName);
			}

			countyAdapter = new ArrayAdapter<String>(getApplicationContext(),
					R.layout.spinner_item_layout, countyNames);
			countyAdapter.setDropDownViewResource(R.layout.spinner_checked_text);
			countySpinner.setAdapter(countyAdapter);
			countySpinner
					.setOnItemSelectedListener(new ShopTypeSelectListener(this));
		}
	}

	/**
	 * The branches go by resultCode first. RESULT_OK handles gallery (request 1) and camera
	 * (request 2), and both forward to the crop screen with request 7. The crop output itself is
	 * recognised by resultCode 7, and the map result by resultCode 4. Any other result only
	 * reaches the super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		ContentResolver resolver = getContentResolver();
		String[] projection =
		{ MediaStore.Images.ImageColumns.DATA };
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			case 1:// 从相册中选择
			{
				// When no intent data arrives, the query uses whatever photoUri already holds from
				// an earlier pick or capture.
				if (data != null)
					photoUri = data.getData();
				Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				Cursor cursor = getContentResolver().query(photoUri,
						projection, null, null, null);
				String imgPath;
				try
				{
					// Throws when the DATA column is absent, and a null cursor fails here too; the
					// catch shows a toast and breaks out of the switch, so no crop is started. The
					// finally block still closes the cursor first.
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
					cursor.moveToFirst();
					imgPath = cursor.getString(column_index);
				} catch (Exception e)
				{
					Toast.makeText(UpdateShopRegisterActivity.this, "获取图片出错",
							Toast.LENGTH_LONG).show();
					break;
				} finally
				{
					if (cursor != null)
						cursor.close();
				}
				Intent intent = new Intent(UpdateShopRegisterActivity.this,
						CropImageUI.class);
				// 传图片路径
				intent.putExtra("filepath", imgPath);
				intent.putExtra("index", 9);
				intent.putExtra("height", 180);
				startActivityForResult(intent, 7);

			}
				break;
			// 拍照获得的图片，再裁剪
			case 2:
			{
				Bitmap photo = null;

				// An intent URI is preferred; otherwise the extras' "data" bitmap is passed along.
				// If no intent comes back at all, photoUri from chooseImageSource, the file given
				// as EXTRA_OUTPUT, is used.
				if (data != null)
				{
					// 有可能是相册选中的图片，而不是刚刚拍摄的图片
					if (data.getData() != null)
					{
						photoUri = data.getData();
					} else
					{
						Bundle extras = data.getExtras();
						if (extras != null)
						{
							photo = extras.getParcelable("data");// 获得拍的的图片
						}

					}
				}

				Intent intent = new Intent(UpdateShopRegisterActivity.this,
						CropImageUI.class);
				// getPath works here because photoUri, when set by chooseImageSource, is a file
				// URI built with Uri.fromFile.
				intent.putExtra("filepath", photoUri.getPath().toString());
				intent.putExtra("bitmap", photo);
				intent.putExtra("index", 9);
				intent.putExtra("height", 180);
				startActivityForResult(intent, 7);
				break;
			}
			}
		}
		// 再截取，生成bitmap---用内存卡上的路径生成Bitmap
		else if (resultCode == 7)
		{
			try
			{
				// The cropped file named by the "path" extra is decoded with bounds 200 and 200 *
				// 1920 = 384000. The result is converted to bytes and uploaded. The top image only
				// changes after a successful upload.
				photoBitmap = com.solteto.wozaijinan.util.ImageUtils
						.decodeScaledBitmap(data.getStringExtra("path"), 200,
								200 * 1920);
				photoBytes = com.solteto.wozaijinan.common.ImageUtils
						.bitmapToBytes(photoBitmap);
				new UploadImageTask().execute(photoBytes);
			} catch (OutOfMemoryError e)
			{
				Toast.makeText(UpdateShopRegisterActivity.this, "图片太大了，内存溢出",
						Toast.LENGTH_LONG).show();
			} catch (Exception e)
			{
				Toast.makeText(UpdateShopRegisterActivity.this, "获取图片出错",
						Toast.LENGTH_LONG).show();
			}
		} else if (resultCode == MAP_LOCATION_RESULT)
		{
			// A returned "moveaddr" replaces the address field only when present. The coordinates
			// update both the submitted values and the origin values, so a later load result or
			// submit sees the map position.
			moveAddress = data.getExtras().getString("moveaddr");
			if (moveAddress != null)
			{
				addressEdit.setText(moveAddress);
			}
			latitude = data.getExtras().getDouble("latitude");// 纬度
			longitude = data.getExtras().getDouble("longitude");// 经度
			originLatitude = data.getExtras().getDouble("latitude");
			originLongitude = data.getExtras().getDouble("longitude");

			Log.e("注册经度", longitude + "");
			Log.e("注册纬度", latitude + "");

		}

		// Runs after every branch, including unmatched result codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 打开相册、拍照
	 * 
	 * @param source
	 *            选图的源（相册、拍照）
	 */
	public void chooseImageSource(int source)
	{
		// Source 1 opens the gallery with request 1, source 2 the camera with request 2; any other
		// value does nothing.
		switch (source)
		{
		case 1:// 相册
		{
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);
			break;
		}
		case 2:// 拍照
		{
			// Any failure while launching the camera shows a message. photoUri may already point
			// at the new file name.
			try
			{
				Intent captureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File("mnt/sdcard/DCIM/Camera");
				// The capture target goes under the application's cached "imageCache" directory
				// when the camera folder is absent. In either case photoUri is stored so the
				// camera branch of onActivityResult can find the file when the camera returns no
				// data.
				if (!file.exists())
				{
					String imageCacheDir = (String) BaseApplication.getInstance()
							.getCachedValue("imageCache");
					String imageFilePath = imageCacheDir + File.separator
							+ AppUtils.generateImageFileName();

					photoUri = Uri.fromFile(new File(imageFilePath));
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							photoUri);
				} else
				{
					String imageFilePath = "mnt/sdcard/DCIM/Camera/"
							+ AppUtils.generateImageFileName();
					photoUri = Uri.fromFile(new File(imageFilePath));
					captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				}
				startActivityForResult(captureIntent, 2);
			} catch (Exception e)
			{
				Toast.makeText(UpdateShopRegisterActivity.this, "获取图片出错",
						Toast.LENGTH_LONG).show();
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	// 上传图片
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject>
	{
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute()
		{
			// The dialog is reused if it still exists, and onPostExecute nulls it after
			// dismissing, so each run shows a fresh one.
			if (progressDialog == null)
			{
				progressDialog = new ProgressDialog(
						UpdateShopRegisterActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		@Override
		protected JSONObject doInBackground(byte[]... params)
		{
			FileResultApi api = new FileResultApi();
			JSONObject response = new JSONObject();
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			userInfo = BaseApplication.getInstance().getUserInfo();

			try
			{
				nvps.add(new BasicNameValuePair("sblx", "1"));
				nvps.add(new BasicNameValuePair("ver", "5.4"));
				nvps.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (userInfo != null)
				{
					nvps.add(new BasicNameValuePair("uid", userInfo.getUid()));
					nvps.add(new BasicNameValuePair("token", userInfo.getToken()));
				} else
				{
					// Without a logged-in user the upload still goes out, with empty uid and token
					// values.
					nvps.add(new BasicNameValuePair("uid", ""));
					nvps.add(new BasicNameValuePair("token", ""));
				}
				nvps.add(new BasicNameValuePair("filename", ""));
				// The whole byte array is Base64 encoded with the DEFAULT flag, which wraps the
				// output with line breaks.
				nvps.add(new BasicNameValuePair("image", Base64.encodeToString(
						params[0], 0, params[0].length, Base64.DEFAULT)));
				nvps.add(new BasicNameValuePair("type",
						AppConfig.categoryFour));
				nvps.add(new BasicNameValuePair("oper", AppConfig.statusPending));
				response = api.requestRaw(nvps);
			} catch (Exception e)
			{
				// On failure the empty JSONObject created above is returned, not null.
				// onPostExecute then throws JSONException reading "retcode", which is only
				// printed, so no toast appears.
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(JSONObject response)
		{
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
			try
			{
				// retcode "0" shows nothing. "1" shows the local bitmap and keeps the returned
				// file name for submit. Any other code shows retmsg, and a null response gets a
				// generic failure toast.
				if (response != null
						&& !"0".equals(response
								.getString("retcode")))
				{
					if ("1".equals(response
							.getString("retcode")))
					{
						topImageView.setImageBitmap(photoBitmap);

						imageName2 = response.getString("filename");
					} else
					{
						Toast.makeText(
								UpdateShopRegisterActivity.this,
								"上传图片失败 : "
										+ response.getString("retmsg"),
								Toast.LENGTH_LONG).show();
					}
				} else if (response == null)
				{
					Toast.makeText(UpdateShopRegisterActivity.this, "上传图片失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	class SubmitShopTask extends AsyncTask<Void, Void, JSONObject>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params)
		{
			JsonRequestApi api = new JsonRequestApi();
			JSONObject response = null;
			JSONObject request = new JSONObject();

			userInfo = BaseApplication.getInstance().getUserInfo();

			try
			{
				api = new JsonRequestApi();
				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);

				// With no user, uid, token, shopid and areaid are left out of the request
				// entirely, not sent empty.
				if (userInfo != null)
				{
					request.put("uid", userInfo.getUid());
					request.put("token", userInfo.getToken());
					request.put("shopid", userInfo.getShopId());
					request.put("areaid", areaId);
				}
				request.put("img", imageName2);// 店铺图片ID
				request.put("name", shopNameEdit.getText().toString());// 店铺名称
				request.put("addr", addressEdit.getText().toString());// 店铺地址
				request.put("latitude", latitude);// 经纬度
				request.put("longitude", longitude);
				request.put("tel", telEdit.getText().toString());// 服务热线
				request.put("category", categoryId);// 主营业务
				// Empty time fields fall back to "09:00" and "18:00", so a shop with no times
				// shown still submits a full range.
				request.put(
						"opentime",
						"".equals(openTimeText.getText().toString()) ? "09:00"
								: openTimeText.getText().toString());// 营业时间
				request.put(
						"closetime",
						"".equals(closeTimeText.getText().toString()) ? "18:00"
								: closeTimeText.getText().toString());
				request.put("deliver", deliverFlag);// 配送方式
				if (preferentialEnabled)
				{
					request.put("is_preferential", preferentialFlag);// 是否优惠、0/1
					request.put("preferential", promotionalEdit.getText()
							.toString());// 优惠
				} else
				{
					request.put("is_preferential", preferentialFlag);
					request.put("preferential", "");
				}
				request.put("scope", serviceScopeCode);// 服务范围
				request.put("deliverspeed", deliverySpeedCode);// 送餐速度
				request.put("deliverleast", deliverLeastEdit.getText()
						.toString());// 起送价
				request.put("delivercost", deliverCostEdit.getText().toString());// 配送费
				// Any exception while building or sending leaves response null, which
				// onSubmitResult reports as a failure toast.
				response = api.sendJsonRequest(request);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject)
		{
			onSubmitResult(jsonObject);
		}

		/**
		 * retcode "1" shows success and finishes the activity, and "401" opens the auth dialog.
		 * Any other code shows retmsg, while a missing retcode only prints the JSONException.
		 */
		protected void onSubmitResult(JSONObject response)
		{
			if (response == null)
			{
				Toast.makeText(getApplicationContext(), "注册失败",
						Toast.LENGTH_LONG).show();
			} else
			{
				try
				{
					if ("1".equals(response
							.getString("retcode")))
					{
						Toast.makeText(getApplicationContext(), "商铺信息修改成功",
								Toast.LENGTH_LONG).show();
						finish();

					} else if ("401".equals(response
							.getString("retcode")))
					{
						AppUtils.showAuthDialog(UpdateShopRegisterActivity.this);
					} else
					{
						Toast.makeText(
								getApplicationContext(),
								"注册失败:" + response.getString("retmsg"),
								Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	class LoadShopTask extends AsyncTask<Void, Void, JSONObject>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(Void... params)
		{
			MerchantApi api = new MerchantApi();
			JSONObject response = null;
			JSONObject request = new JSONObject();

			userInfo = BaseApplication.getInstance().getUserInfo();
			try
			{
				api = new MerchantApi();
				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				if (userInfo != null)
				{
					// Without a user, empty shopid and uid are sent, unlike the submit request,
					// which omits them.
					request.put("shopid", userInfo.getShopId());
					request.put("uid", userInfo.getUid());
				} else
				{
					request.put("shopid", "");
					request.put("uid", "");
				}
				response = api.requestMerchantInfoRaw(request);
			} catch (Exception e)
			{
				// A null result skips all parsing, but onLoadResult still fills the form from
				// whatever the fields already hold.
				response = null;
				Log.e("UpdateShopRegisterActivity", String.valueOf(e.getMessage()), e);
			}
			return response;
		}

		@Override
		protected void onPostExecute(JSONObject jsonObject)
		{
			onLoadResult(jsonObject);
		}

		protected void onLoadResult(JSONObject response)
		{
			if (response != null)
			{
				try
				{
					if ("1".equals(response
							.getString("retcode")))
					{
						// Most keys are optional and guarded with has(), but latitude and
						// longitude are required. A missing key throws JSONException and a
						// non-numeric value throws NumberFormatException; both are caught, so
						// every field after them (tel through category) stays unparsed.
						if (response.has("img"))
						{
							imageName2 = response.getString("img");
						}
						if (response.has("name"))
						{
							shopName = response.getString("name");// 店铺名称
						}
						if (response.has("addr"))
						{
							shopAddress = response.getString("addr");// 店铺地址
						}
						originLatitude = Double.parseDouble(response
								.getString("latitude"));// 店铺经纬度
						originLongitude = Double.parseDouble(response
								.getString("longitude"));
						if (response.has("tel"))
						{
							shopTel = response.getString("tel");// 店铺电话
						}
						if (response.has("opentime"))
						{
							openTime = response.getString("opentime");// 店铺开门时间
						}
						if (response.has("closetime"))
						{
							closeTime = response.getString("closetime");// 店铺关门时间
						}
						if (response.has("is_preferential"))
						{
							preferentialStatus = response
									.getString("is_preferential");// 是否优惠
						}
						if (response.has("preferential"))
						{
							preferentialText = response
									.getString("preferential");// 优惠内容
						}
						if (response.has("deliver"))
						{
							deliverType = response.getString("deliver");// 是否上门取货
						}
						if (response.has("scope"))
						{
							serviceScope = response.getString("scope");// 服务范围
						}
						if (response.has("deliverspeed"))
						{
							deliverySpeed = response.getString("deliverspeed");// 送餐速度
						}
						if (response.has("deliverleast"))
						{
							deliverLeast = response.getString("deliverleast");// 起送价
						}
						if (response.has("delivercost"))
						{
							deliverCost = response.getString("delivercost");// 配送费
						}
						// optString returns an empty string when "cid" is missing, and the county
						// match below skips an empty areaId.
						areaId = response.optString("cid");
						String categoryStr = response.optString("category");
						if (!"".equals(categoryStr))
						{
							// A missing or empty category leaves categoryId at its previous static
							// value, 0 on first use.
							categoryId = Integer.parseInt(categoryStr);
						}
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				} catch (NumberFormatException e)
				{
					e.printStackTrace();
				}
			}

			// 根据返回参数设置界面
			// 图片，地址等
			imageLoader.displayImage(imageName2, topImageView);
			shopNameEdit.setText(shopName);// 店铺名称
			addressEdit.setText(shopAddress);// 地址
			// After a failed coordinate parse, these copy the last stored origin values, 0.0 if
			// none were ever set.
			latitude = originLatitude;
			longitude = originLongitude;
			telEdit.setText(shopTel);// 电话
			openTimeText.setText(openTime);// 开店时间
			closeTimeText.setText(closeTime);// 关店时间
			deliverLeastEdit.setText(deliverLeast);// 起送价
			deliverCostEdit.setText(deliverCost);// 配送费

			// 是否优惠
			if ("0".equals(preferentialStatus))
			{
				promotionalCheckBox.setChecked(false);// 选中状态
				promotionalLayout.setVisibility(View.GONE);
			} else
			{
				promotionalCheckBox.setChecked(true);
				promotionalEdit.setText(preferentialText);
			}

			// 服务范围
			if ("1".equals(serviceScope))
			{
				serviceAreaSpinner.setSelection(0);
			} else if ("2".equals(serviceScope))
			{
				serviceAreaSpinner.setSelection(1);
			} else if ("3".equals(serviceScope))
			{
				serviceAreaSpinner.setSelection(2);
			} else if ("4".equals(serviceScope))
			{
				serviceAreaSpinner.setSelection(3);
			} else if ("5".equals(serviceScope))
			{
				serviceAreaSpinner.setSelection(4);
			}

			// 配送速度
			if ("1".equals(deliverySpeed))
			{
				visitSpeedSpinner.setSelection(0);
			} else if ("2".equals(deliverySpeed))
			{
				visitSpeedSpinner.setSelection(1);
			} else if ("3".equals(deliverySpeed))
			{
				visitSpeedSpinner.setSelection(2);
			} else if ("4".equals(deliverySpeed))
			{
				visitSpeedSpinner.setSelection(3);
			} else if ("5".equals(deliverySpeed))
			{
				visitSpeedSpinner.setSelection(4);
			}

			// 上门取货
			if ("1".equals(deliverType))
			{
				visitRadio.setChecked(true);
			} else if ("2".equals(deliverType))
			{
				unvisitRadio.setChecked(true);
			}

			// 行政区
			if (countyIds != null && countyIds.size() > 0
					&& !"".equals(areaId))
			{
				// Selects the first county whose id equals areaId; with no match the spinner stays
				// on its default row.
				for (int i = 0; i < countyIds.size(); i++)
				{
					if (areaId.equals(countyIds.get(i)))
					{
						countySpinner.setSelection(i);
						break;
					}
				}
			}
			// 主营业务
			if (categoryIds != null && categoryIds.size() > 0)
			{
				for (int i = 0; i < categoryIds.size(); i++)
				{
					// categoryId is an int and the list holds Integer, so the list value is
					// unboxed and compared by value.
					if (categoryId == categoryIds.get(i))
					{
						businessSpinner.setSelection(i);
						break;
					}
				}
			}
		}
	}

}
