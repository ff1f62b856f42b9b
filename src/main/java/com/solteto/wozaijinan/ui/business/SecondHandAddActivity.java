/*
 * Lets a user publish a second-hand sale or rental listing, or edit an existing one, through a
 * form with text fields, a publisher-type radio group, category and area pickers and a square
 * photo gallery. Each photo is uploaded as soon as it is picked, and only the server path returned
 * by the upload is kept in photoPaths, which the gallery adapter reads directly. On submit the
 * form is checked field by field and the paths are joined into one comma-separated parameter. A
 * background task then posts everything to the add endpoint, or to the update endpoint when an
 * existing listing was passed in. Both background tasks share the one progress dialog field.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ResponseResult;
import com.solteto.wozaijinan.data.SecondHandInfo;
import com.solteto.wozaijinan.data.UploadResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.ui.gallery.ZqGallery;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.util.CategoryPicker;
import com.solteto.wozaijinan.widget.PriceTextWatcher;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 二手租售信息发布
 */

public class SecondHandAddActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
	/**
	 * Set to this activity in onCreate and used by the background tasks' UI callbacks for dialogs
	 * and toasts.
	 */
	private Context context;
	private SharedPreferences prefs = null;
	private Button backBtn, uploadBtn;
	private TextView titleText;
	private FrameLayout photoContainer;
	private ZqGallery photoGallery;
	private ImageView addPhotoBtn, deleteImageBtn;
	private ImageAdapter imageAdapter;
	/**
	 * Shared by SubmitTask and UploadImageTask: each creates it only when it is null and sets it
	 * back to null on completion, so the message given at creation stays until dismissal.
	 */
	private ProgressDialog progressDialog;

	private EditText titleEdit = null;
	private RadioGroup publishGroup = null; // 发布者身份
	private RadioButton personRadio = null, merchantRadio = null;
	private EditText contactEdit, phoneEdit, priceEdit,
			descriptionEdit;
	/**
	 * Server paths of uploaded photos in gallery order; the adapter counts and displays this list
	 * live, so every change or reassignment must be followed by notifyDataSetChanged.
	 */
	private List<String> photoPaths = new ArrayList<String>();
	private StringBuilder picBuilder = new StringBuilder();
	UserInfo user;
	/**
	 * Comma-joined photoPaths, rebuilt by buildPicsParam at the start of each submit, before
	 * SubmitTask reads it.
	 */
	private String picsParam = "";
	/**
	 * Changed only by onCheckedChanged, so an untouched radio group still submits "1".
	 */
	private String publishType = "1"; // 发布信息身份，1，普通用户，2，商户

	/**
	 * Type and area codes start empty, and submit treats an empty smallType or bigArea as not
	 * chosen; fillForm copies them from the listing being edited.
	 */
	String bigType = "";// 大类别编号
	String smallType = "";// 小类别
	String typeName = "";
	String bigArea = "";// 区域大类
	String bigAreaName = "";
	String smallArea = "";// 区域小类
	String smallAreaName = "";
	private static final int TYPE_CATEGORY = 0;// 分类
	private static final int TYPE_AREA = 1;// 区域
	TextView categoryText, areaText;
	private CategoryPicker categoryPicker = null, areaPicker = null;
	private boolean isEdit = false;// 是否修改
	private SecondHandInfo handData = null;// 二手信息修改时使用此数据

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondhand_add);
		context = this;
		prefs = getSharedPreferences("user_pre", Context.MODE_PRIVATE);
		// initViews must run before the edit branch, because fillForm and the delete button use
		// the views and adapter it creates.
		initViews();

		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the launching intent has no extras, so this screen expects
		// to be started with a Bundle.
		isEdit = bundle.getBoolean("isEdit", false);
		if (isEdit) {
			handData = (SecondHandInfo) bundle.getSerializable("handData");
			if (handData != null) {
				deleteImageBtn.setVisibility(View.VISIBLE);
				fillForm();
			}

		} else {
			deleteImageBtn.setVisibility(View.INVISIBLE);
		}
		// Both pickers report their choice through handler, told apart by TYPE_CATEGORY or
		// TYPE_AREA.
		categoryPicker = new CategoryPicker(this, BaseApplication.getInstance()
				.getSecondCategories(), BaseApplication.getInstance()
				.getSecondSubCategories(), "请选择分类", TYPE_CATEGORY, handler);
		areaPicker = new CategoryPicker(this, BaseApplication.getInstance().getAreaCategories(),
				BaseApplication.getInstance().getAreaSubCategories(), "请选择区域", TYPE_AREA, handler);
	}

	private void initViews() {

		backBtn = (Button) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);

		uploadBtn = (Button) findViewById(R.id.upload_btn);
		uploadBtn.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("二手租售发布");

		
		photoContainer = (FrameLayout) findViewById(R.id.commodity_add_relativie);
		LinearLayout.LayoutParams lp_first = (LinearLayout.LayoutParams) photoContainer
				.getLayoutParams();
		// Setting the height to the screen width makes the photo area square; the cast requires
		// the container's parent to be a LinearLayout.
		lp_first.height = AppUtils.getDisplayMetrics(this).widthPixels;
		photoContainer.setLayoutParams(lp_first);
		photoGallery = (ZqGallery) findViewById(R.id.commodity_photo);
		addPhotoBtn = (ImageView) findViewById(R.id.commodity_add_photo);
		addPhotoBtn.setOnClickListener(this);
		deleteImageBtn = (ImageView) findViewById(R.id.comm_image_delete);
		deleteImageBtn.setOnClickListener(this);

		titleEdit = (EditText) findViewById(R.id.second_hand_title);
		publishGroup = (RadioGroup) findViewById(R.id.second_hand_group);
		publishGroup.setOnCheckedChangeListener(this);
		personRadio = (RadioButton) findViewById(R.id.person_radion);
		merchantRadio = (RadioButton) findViewById(R.id.merchants_radion);
		contactEdit = (EditText) findViewById(R.id.contact_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		priceEdit = (EditText) findViewById(R.id.price_edit);
		priceEdit.addTextChangedListener(new PriceTextWatcher());
		descriptionEdit = (EditText) findViewById(R.id.description_edittxt);
		categoryText = (TextView) findViewById(R.id.category_edit);
		categoryText.setOnClickListener(this);
		areaText = (TextView) findViewById(R.id.area_text);
		areaText.setOnClickListener(this);



		// A fresh list is in place before the adapter is attached; fillForm may replace it again
		// later.
		photoPaths = new ArrayList<String>();
		imageAdapter = new ImageAdapter(this);
		photoGallery.setAdapter(imageAdapter);

	}

	/**
	 * Reads the outer photoPaths on every call rather than holding a copy, so additions and
	 * removals appear after notifyDataSetChanged.
	 */
	class ImageAdapter extends BaseAdapter {
		class ViewHolder {
			ImageView image;
			LinearLayout layout;
		}

		/**
		 * Kept as a field but reassigned at the start of every getView call before it is used.
		 */
		private ViewHolder holder;
		private Context context;// 上下文
		private ImageLoaderHelper imageHelper = null;

		public ImageAdapter(Context c) {
			context = c;
			imageHelper = new ImageLoaderHelper(
					R.drawable.moren_shangpinxiangqingtu);
		}

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return photoPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.activity_add_commodity_gallery, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.image_promote);
				holder.layout = (LinearLayout) convertView
						.findViewById(R.id.image_layout);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each cell is screen-width on both sides to match the square container, e.g. 1080 x
			// 1080 on a 1080-pixel-wide screen; this is set even on reused views.
			holder.layout.setLayoutParams(new Gallery.LayoutParams(AppUtils
					.getDisplayMetrics(SecondHandAddActivity.this).widthPixels, AppUtils
					.getDisplayMetrics(SecondHandAddActivity.this).widthPixels));
			imageHelper.displayImage(photoPaths.get(position), holder.image);

			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			this.onBackPress();
			break;
		case R.id.commodity_add_photo:
			// Opens the picture picker with request code 1; the chosen file comes back through
			// onActivityResult.
			Intent in = new Intent(this, SelectPicPopupWindow.class);
			in.putExtra("index", 4);
			startActivityForResult(in, 1);
			break;
		case R.id.comm_image_delete:
			// Position -1 means nothing is selected, which the bounds check skips; only the path
			// in the list is removed, so the next submit sends the shorter list.
			int index = photoGallery.getSelectedItemPosition();
			if (index >= 0 && photoPaths != null
					&& photoPaths.size() > index) {
				String removePath = photoPaths.remove(index);
				imageAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.category_edit:
			categoryPicker.show();
			break;

		case R.id.area_text:
			areaPicker.show();
			break;

		case R.id.upload_btn:
			submit();
			break;

		default:
			break;
		}

	}

	/**
	 * Holds the latest compressed photo; UploadImageTask uses its length when encoding, so it must
	 * be set before the task runs.
	 */
	private byte[] imageBytes;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 7 is handled, whatever the requestCode; the picked file path arrives in
		// the "path" extra.
		if (resultCode == 7) {
			try {
				String path = data.getStringExtra("path");
				float width = 480;
				float height = 480;
				// The two floats are multiplied and cast, so the call receives 480 x 480 = 230400
				// as its last argument, along with 200.
				Bitmap bitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(path, 200, (int) (width
						* height));
				
				imageBytes = ImageUtils.bitmapToBytes(bitmap);

				// The upload starts at once, and the photo appears in the gallery only after the
				// server returns its path.
				new UploadImageTask().execute(imageBytes);
			} catch (OutOfMemoryError error) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/* 填充界面信息，用于修改 */
	private void fillForm() {
		titleText.setText("二手租售修改");
		// The listing's own list becomes photoPaths, so later uploads and deletions change that
		// list; a null list becomes an empty one.
		photoPaths = handData.getPics() != null ? handData.getPics() : new ArrayList<String>();
		if (photoPaths != null) {
			imageAdapter.notifyDataSetChanged();
		}
		titleEdit.setText(handData.getName());
		
	    // This local shadows the field. Checking a radio button fires onCheckedChanged, which is
	    // what updates the field, and a value other than "1" or "2" leaves both radios and the
	    // field unchanged.
	    String publishType=handData.getPublishType();
		if("1".equals(publishType)){
			personRadio.setChecked(true);
		}else if("2".equals(publishType)){
			merchantRadio.setChecked(true);
		}
		
		contactEdit.setText(handData.getContacts());
		phoneEdit.setText(handData.getTel());
		
		// Copying the codes lets submit's area and category checks pass without reopening the
		// pickers.
		bigArea = handData.getBigArea();
		smallArea=handData.getSmallArea();
		areaText.setText(handData.getAreaName());
		
		priceEdit.setText(handData.getPrice());
		descriptionEdit.setText(handData.getDescription());
		bigType = handData.getBigType();
		smallType=handData.getSmallType();
		// The label is looked up from the small type code with 1 as the first argument; an empty
		// code leaves the label as it was laid out.
		String parentType=handData.getSmallType();
		if(!"".equals(parentType)){
			categoryText.setText(BaseApplication.getInstance().getSubCategoryName(1, parentType));
		}
		

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.person_radion:
			publishType = "1";
			break;
		case R.id.merchants_radion:
			publishType = "2";
			break;

		default:
			break;
		}

	}

	/**
	 * Checks run in order and stop at the first failure, which is shown as a field error with
	 * focus or as a toast; SubmitTask starts only when all of them pass, and the description is
	 * never required.
	 */
	private void submit() { // 提交表单信息之前需要效验的地方比较多，这里我一个个判断
		// 判断是否登陆
		if (!getSharedPreferences("user_pre", Context.MODE_PRIVATE)
				.getBoolean("isLogin", false)) {
			AppUtils.toLogin(this);
			return;
		}

		buildPicsParam();
		if ("".equals(titleEdit.getText().toString())) {
			titleEdit.setError("请添加标题");
			titleEdit.requestFocus();
		} else if (AppUtils.getCharLength(titleEdit.getText().toString().trim()) < 2
				|| AppUtils.getCharLength(titleEdit.getText().toString().trim()) > 36) {
			titleEdit.setError("商品名称长度 2~36字符（一个汉字占两个字符）");
			titleEdit.requestFocus();
		} else if ("".equals(contactEdit.getText().toString())) {
			contactEdit.setError("请添加联系人");
			contactEdit.requestFocus();
		} else if ("".equals(phoneEdit.getText().toString())) {
			phoneEdit.setError("请添加手机号");
			phoneEdit.requestFocus();
		}else if ("".equals(smallType)) {
			ToastUtils.showToast(context, "请选择分类");
		}else if ("".equals(priceEdit.getText().toString())) {
			priceEdit.setError("请添加价格");
			priceEdit.requestFocus();
		}else if ("".equals(bigArea)) {
			ToastUtils.showToast(context, "请选择区域");
		}else {
			new SubmitTask().execute();
		}
	}

	/**
	 * e.g. paths [a, b, c] become "a,b,c": each path gets a trailing comma and the last one is cut
	 * off, while a null or empty list gives an empty string.
	 */
	private void buildPicsParam() {
		// 构造pics参数
		if (photoPaths != null && photoPaths.size() > 0) {
			int picLen = photoPaths.size();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < picLen; i++) {
				sb.append(photoPaths.get(i)).append(",");
			}
			String t = sb.toString();
			picsParam = t.substring(0, t.length() - 1);
		} else {
			picsParam = "";
		}
	}

	/* 点击提交按钮以后的异步任务 */
	class SubmitTask extends AsyncTask<Void, Void, ResponseResult> {
		/**
		 * Set in doInBackground to the update API when editing, otherwise to the add API.
		 */
		String url="";
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		@Override
		protected ResponseResult doInBackground(Void... args) {
			ResponseResult result = null;
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// User info is read again on the worker thread; without a user, an empty uid and token
			// are sent and the server's reply decides the outcome.
			user = BaseApplication.getInstance().getUserInfo();
			try {
				params.add(new BasicNameValuePair("sblx", "1"));
				params.add(new BasicNameValuePair("ver", "5.4"));
				params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					params.add(new BasicNameValuePair("uid", user.getUid()));

					params.add(new BasicNameValuePair("token",
							user.getToken()));
				} else {
					params.add(new BasicNameValuePair("uid", ""));
					params.add(new BasicNameValuePair("token", ""));
				}
				if (isEdit) {
					// Only edits send secondhandid, and they pair it with the update URL.
					params.add(new BasicNameValuePair("secondhandid",
							handData.getId()));
					url =AppConfig.secondhandUpdateApi;
				} else {
					url=AppConfig.secondhandAddApi;
				}
				params.add(new BasicNameValuePair("pics", picsParam));
				// The field text is read here on the background thread, after submit validated it
				// on the UI thread.
				params.add(new BasicNameValuePair("name", titleEdit.getText()
						.toString()));
				params.add(new BasicNameValuePair("contacts", contactEdit.getText()
						.toString()));
				
				params.add(new BasicNameValuePair("publishtype", publishType));
				params.add(new BasicNameValuePair("tel", phoneEdit.getText()
						.toString()));
				params.add(new BasicNameValuePair("bigtype", bigType));
				params.add(new BasicNameValuePair("smalltype", smallType));
				params.add(new BasicNameValuePair("price", priceEdit.getText()
						.toString()));
				params.add(new BasicNameValuePair("bigarea", bigArea));
				params.add(new BasicNameValuePair("smallarea", smallArea));
				params.add(new BasicNameValuePair("description", descriptionEdit.getText()
						.toString()));
				result = com.solteto.wozaijinan.api.ResultParser.getResult(url, params);

			} catch (Exception e) {
				// Any failure while building or sending the request becomes null, which
				// onPostExecute reports with the result_null message.
				result = null;
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				// Code "1" returns result code 2 with the original intent and closes the screen;
				// "401" sends the user to login and keeps the form; any other code shows the
				// server message.
				if ("1".equals(result.getCode())) {// 请求成功
					ToastUtils.showToast(context, "添加成功");
					Intent intent = getIntent();
					setResult(2, intent);
					finish();

				} else if ("401".equals(result.getCode())) {
					AppUtils.toLogin(SecondHandAddActivity.this);
					return;

				} else {
					ToastUtils.showToast(context, "请求失败"+result.getMessage());
				}
			} else {
				Toast.makeText(context, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}

		}

	}

	class UploadImageTask extends AsyncTask<byte[], Void, UploadResult> {

		@Override
		protected void onPreExecute() {

			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片");
			}
			progressDialog.show();
		}

		@Override
		protected UploadResult doInBackground(byte[]... params) {
			UploadResult result = null;
			FileResultApi fileResultApi = new FileResultApi();
			JSONObject userInfo = new JSONObject();
			List<BasicNameValuePair> nParams = new ArrayList<BasicNameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();

			try {
				nParams.add(new BasicNameValuePair("sblx", "1"));
				nParams.add(new BasicNameValuePair("ver", "5.4"));
				nParams.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					nParams.add(new BasicNameValuePair("uid", user.getUid()));
					nParams.add(new BasicNameValuePair("token",
							user.getToken()));
				} else {
					nParams.add(new BasicNameValuePair("uid", ""));
					nParams.add(new BasicNameValuePair("token", ""));
				}
				// The filename is sent empty, and the image travels as Base64 text in the "image"
				// field.
				nParams.add(new BasicNameValuePair("filename", ""));
				// params[0] is the same array as imageBytes, so the length covers the whole image;
				// Base64.DEFAULT breaks the output into lines of 76 characters.
				nParams.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, imageBytes.length, Base64.DEFAULT)));
				nParams.add(new BasicNameValuePair("type", AppConfig.UPLOAD_TYPE));
				nParams.add(new BasicNameValuePair("oper", AppConfig.UPLOAD_OPER));

				result = FileResultApi.uploadImage(nParams);

			} catch (Exception e) {
				// String.valueOf turns a null message into the text "null" before logging.
				Log.e("uploadImage", String.valueOf(e.getMessage()), e);
				result = null;
			}

			return result;
		}

		@Override
		protected void onPostExecute(UploadResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				// Only a non-empty path is added to the gallery; an empty one is dropped without a
				// message.
				if (!"".equals(result.getPath())) {
					// 上传图片成功
					photoPaths.add(result.getPath());
					imageAdapter.notifyDataSetChanged();
					picBuilder.append(result.getPath()).append(",");
				}

			} else {
				Toast.makeText(context, R.string.result_null,
						Toast.LENGTH_LONG).show();
			}

		}

	}
	
	
	/**
	 * As a field initializer it already exists when onCreate passes it to both pickers.
	 */
	private Handler handler = new SecondHandAddHandler(this);

}
