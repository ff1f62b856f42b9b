/*
 * Collects the details for founding a work room (logo, name, person or team type, start date,
 * service scope, up to three phone numbers and an address with map position) and submits them to
 * the server. The logo is picked in another activity, then scaled and uploaded at once by
 * UploadLogoTask. The file name the server returns is kept and later sent with the form. Map
 * position, scope selection and picture path all come back through onActivityResult and stay in
 * fields until submission. The next button runs checkFormValid and then SubmitWorkRoomTask, which
 * on success stores the returned id in shared preferences and moves on to
 * MyBusinessWorkRoomNextActivity.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.solteto.wozaijinan.api.WorkRoomSubmitApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.common.PhoneValidator;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.DialogSkillTypeActivity;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;
import com.solteto.wozaijinan.widget.TeleItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家注册 - 信息界面 工作室注册
 */
public class MyBusinessWorkRoomActivity extends BaseActivity {
	private LinearLayout teleAddLayout;
	private LinearLayout teleLayout;
	private TextView titleText;
	private ImageView logoImage;
	private TextView roomNameText;
	private RadioGroup typeGroup;
	private RadioButton personRadio;
	private RadioButton teamRadio;
	private EditText startTimeEdit;
	private EditText teleEdit;
	private EditText addressEdit;
	private EditText rangeEdit;
	private ImageView rangeEditImage;
	private ImageView teleAddButton;
	private Button mapButton;
	private Button nextButton;

	private ViewClickListener clickListener;
	private TeleDeleteListener teleDeleteListener;
	
	private Bitmap logoBitmap;
	/**
	 * Scaled bytes of the most recently picked logo. handleUploadResponse reads them again to
	 * build the preview, so a new pick before the previous reply arrives changes what gets shown.
	 */
	private byte[] imageBytes;
	
	/**
	 * Last date chosen in the picker, reused as the dialog's starting value. The month is
	 * zero-based as in DatePickerDialog, so the initial 1 opens on February.
	 */
	private int pickerYear = 1990;
	private int pickerMonth = 1;
	private int pickerDay = 1;
	private double latitude = 0;// 注册 纬度
	private double longitude = 0; // 注册 经度

	private static final String LOG_TAG = "MyBusinessWorkRoomActivity";
	
	/**
	 * Compared with the result code, not the request code, in onActivityResult; the map activity
	 * itself is started with request code 100.
	 */
	private static final int REQUEST_MAP = 4;
	/**
	 * Request code for the skill dialog; unlike the other branches of onActivityResult, this one
	 * is matched by request code.
	 */
	private static final int REQUEST_SKILL = 9;
	/**
	 * Confirmed phone numbers, capped at three by the add handler. Each item view carries its
	 * number as its tag so deletion can remove it by value.
	 */
	List<String> teleList;
	private String scopeText;
	/**
	 * "0" for person, "1" for team, sent as isTeam; set to "0" in initData and changed only by the
	 * radio clicks.
	 */
	private String teamFlag;
	/**
	 * Scope entries from the skill dialog, each a map with "name" and "btn_id" keys; handed back
	 * to the dialog so it can preselect them.
	 */
	private ArrayList<Map<String, Object>> skillTypes;
	private String mapAddress;
	/**
	 * Server file name of the uploaded logo. It stays null until an upload returns retcode "1",
	 * and checkFormValid rejects the form while it is null.
	 */
	private String logoFileName = null;
	/**
	 * Comma-joined btn_id values of the chosen scopes; empty means nothing has been chosen yet.
	 */
	private String scopeIds = "";

	UserInfo currentUser = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_room);
		// initViews must run first, because initData sets titleText and initListeners attaches
		// handlers to the views it looks up.
		initViews();
		initData();
		initListeners();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the default view state is saved; fields such as teleList, logoFileName, scopeIds
		// and the coordinates are not put in the bundle.
		super.onSaveInstanceState(outState);
	}

	public void initViews() {
		teleAddLayout = (LinearLayout) findViewById(R.id.tel_add_layout);
		teleLayout = (LinearLayout) findViewById(R.id.tele_lin);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		logoImage = (ImageView) findViewById(R.id.logo_image_btn);
		roomNameText = (TextView) findViewById(R.id.work_room_name);
		typeGroup = (RadioGroup) findViewById(R.id.work_room_type);
		personRadio = (RadioButton) findViewById(R.id.work_room_type_person);
		teamRadio = (RadioButton) findViewById(R.id.work_room_type_team);
		startTimeEdit = (EditText) findViewById(R.id.work_room_start_time);
		teleEdit = (EditText) findViewById(R.id.work_room_tele);
		addressEdit = (EditText) findViewById(R.id.work_room_address_edittxt);
		rangeEdit = (EditText) findViewById(R.id.work_room_range);
		rangeEditImage = (ImageView) findViewById(R.id.work_room_range_edit_img);
		teleAddButton = (ImageView) findViewById(R.id.work_room_tele_add_btn);
		mapButton = (Button) findViewById(R.id.work_room_map_btn);
		nextButton = (Button) findViewById(R.id.work_room_next);
		


	}

	public void initData() {
		skillTypes = new ArrayList<Map<String, Object>>();
		teamFlag = "0";
		teleList = new ArrayList<String>();
		titleText.setText("成立工作室");
	}

	public void initListeners() {
		clickListener = new ViewClickListener();
		teleDeleteListener = new TeleDeleteListener();
		startTimeEdit.setOnClickListener(clickListener);
		// With no key listener the keyboard cannot edit these fields, so their text comes only
		// from the date picker and the skill dialog.
		startTimeEdit.setKeyListener(null);
		rangeEdit.setKeyListener(null);
		logoImage.setOnClickListener(clickListener);
		teleAddButton.setOnClickListener(clickListener);
		mapButton.setOnClickListener(clickListener);
		personRadio.setOnClickListener(clickListener);
		teamRadio.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		rangeEditImage.setOnClickListener(clickListener);

	}

	/**
	 * Rebuilds every number view from teleList, so callers change the list first and then call
	 * this.
	 */
	public void refreshTeleViews() {
		if (teleLayout.getChildCount() > 0) {
			teleLayout.removeAllViews();
		}
		if (teleList != null && teleList.size() > 0) {
			for (int i = 0; i < teleList.size(); i++) {
				TeleItemView teleItem = new TeleItemView(this);

				teleItem.setText(teleList.get(i));
				teleItem.setTag(teleList.get(i));
				teleItem.setOnDeleteTeleClick(teleDeleteListener);
				teleLayout.addView(teleItem);
			}
		}

	}

	@SuppressLint("NewApi") @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 7 marks a returned picture path. The picture is scaled, turned into bytes
		// and uploaded right away; the preview appears only once the upload succeeds.
		if (resultCode == 7) {
			try {
				// 获取图片的路径：
				String path = data.getStringExtra("path");
				// 图片压缩
				Bitmap shrinkedBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(path, 200, 600 * 640);
				imageBytes = ImageUtils
						.bitmapToBytes(shrinkedBitmap);
				new UploadLogoTask().execute(new byte[][] { imageBytes });
			} catch (OutOfMemoryError oom) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}

		} else if (resultCode == REQUEST_MAP) {
			// Keeps the address, latitude and longitude chosen on the map; the coordinates stay 0
			// if this branch never runs.
			mapAddress = data.getExtras().getString("moveaddr");
			addressEdit.setText(mapAddress);
			latitude = data.getExtras().getDouble("latitude");
			longitude = data.getExtras().getDouble("longitude");
			Log.e("注册经度", "" + longitude);
			Log.e("注册纬度", "" + latitude);
		} else if (requestCode == REQUEST_SKILL) {
			// Null data leaves the previous scope selection untouched.
			if (data != null) {
				skillTypes = (ArrayList<Map<String, Object>>) data.getExtras()
						.getSerializable("skillType");
				// Names are joined into scopeText with "、" and ids into scopeIds with commas:
				// entries {name A, btn_id 3} and {name B, btn_id 5} give "A、B" and "3,5".
				for (int i = 0; i < skillTypes.size(); i++) {
					if (i == 0) {
						scopeText = skillTypes.get(i).get("name").toString();
						scopeIds = skillTypes.get(i).get("btn_id").toString();
					} else {
						scopeText = scopeText + "、"
								+ skillTypes.get(i).get("name").toString();
						scopeIds = scopeIds + ","
								+ skillTypes.get(i).get("btn_id").toString();
					}
				}

				if (!("".equals(scopeText))) {
					rangeEdit.setText(scopeText);
				}

			}
		}
	}

	/**
	 * 日期选择对话框
	 */
	private void showDatePicker() {
		DatePickerDialog dialog = new DatePickerDialog(
				MyBusinessWorkRoomActivity.this, new DateSetListener(),
				pickerYear, pickerMonth, pickerDay);
		dialog.show();
	}

	public class DateSetListener implements DatePickerDialog.OnDateSetListener {

		/**
		 * params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear:当前选择的月
		 * params：dayOfMonth：当前选择的日
		 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// Stored so that reopening the dialog starts from the last choice.
			pickerYear = myyear;
			pickerMonth = monthOfYear;
			pickerDay = dayOfMonth;
			// monthOfYear is zero-based, so it is shown plus one: a value of 2 appears as 3.
			startTimeEdit.setText((myyear) + "-" + (monthOfYear + 1) + "-"
					+ dayOfMonth);
		}

	}

	/**
	 * Raw AsyncTask that uploads one image's bytes and passes the server's JSON reply to
	 * handleUploadResponse on the UI thread. Its progress dialog cannot be cancelled, so the
	 * screen stays blocked until a reply or failure arrives.
	 */
	@SuppressWarnings("rawtypes")
	class UploadLogoTask extends AsyncTask {
		ProgressDialog progressDialog;

		@Override
		protected Object doInBackground(Object[] params) {
			// execute was given a byte[][] as its only argument. Because byte[][] is itself an
			// Object[], the varargs array is that byte[][], so the cast yields the images and
			// uploadImage uses only the first.
			return uploadImage((byte[][]) params);
		}

		@Override
		protected void onPostExecute(Object response) {
			handleUploadResponse((JSONObject) response);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						MyBusinessWorkRoomActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		protected JSONObject uploadImage(byte[]... imageData) {
			new FileResultApi();
			JSONObject json = new JSONObject();
			List<NameValuePair> uploadParam = new ArrayList<NameValuePair>();
			// Re-read on every upload so the current login is used; without a user, token and uid
			// are sent as empty strings.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {

				uploadParam.add(new BasicNameValuePair("sblx", "1"));
				uploadParam
						.add(new BasicNameValuePair("ver", "1.1"));
				uploadParam.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				// 没登陆，没有uid
				if (currentUser != null) {
					uploadParam.add(new BasicNameValuePair("token", currentUser
							.getToken()));
					uploadParam.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
				} else {
					uploadParam.add(new BasicNameValuePair("token", ""));
					uploadParam.add(new BasicNameValuePair("uid", ""));
				}
				uploadParam.add(new BasicNameValuePair("filename", ""));
				// The image is sent Base64-encoded inside an ordinary form field.
				String imageStr = Base64.encodeToString(imageData[0], 0,
						imageData[0].length, Base64.DEFAULT);
				uploadParam.add(new BasicNameValuePair("image", imageStr));
				uploadParam
						.add(new BasicNameValuePair("type", AppConfig.LOGO_UPLOAD_TYPE));
				uploadParam.add(new BasicNameValuePair("oper", AppConfig.UPLOAD_OPER));
				json = FileResultApi.requestRaw(uploadParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return json;
		}

		protected void handleUploadResponse(JSONObject json) {
			// Returns early while the activity is finishing, so no dialog or view is touched after
			// the screen has closed.
			if (MyBusinessWorkRoomActivity.this == null
					|| MyBusinessWorkRoomActivity.this.isFinishing()) {
				return;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			try {
				// Only retcode "1" records the server file name and shows the logo. Any other
				// code, or the empty object returned after an upload exception, leaves
				// logoFileName null. No reply, retcode "0" or a missing retcode key
				// (JSONException) shows the upload failure toast.
				if (json != null && !"0".equals(json.getString("retcode"))) {
					if ("1".equals(json.getString("retcode"))) {
						logoFileName = json.getString("filename");
						logoBitmap = ImageUtils.bytesToBitmap(imageBytes);
						logoImage.setImageBitmap(logoBitmap);
					}
				} else {
					Toast.makeText(MyBusinessWorkRoomActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(MyBusinessWorkRoomActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 点击监听器
	 */
	class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			// 头像logo
			case R.id.logo_image_btn:
				// Request code 7 pairs with the result-code-7 branch of onActivityResult.
				intent = new Intent(MyBusinessWorkRoomActivity.this,
						SelectPicPopupWindow.class);
				intent.putExtra("index", 9);
				startActivityForResult(intent, 7);
				break;
			case R.id.work_room_type_person:
				// 个人
				teamFlag = "0";
				break;
			case R.id.work_room_type_team:
				// 团队
				teamFlag = "1";
				break;
			case R.id.work_room_start_time:
				showDatePicker();
				break;
			case R.id.work_room_range_edit_img:
				intent = new Intent(MyBusinessWorkRoomActivity.this,
						DialogSkillTypeActivity.class);
				Bundle mbundle = new Bundle();
				// The current selection is passed only when there is one; otherwise the dialog
				// opens with nothing preset.
				if (skillTypes != null && skillTypes.size() > 0) {
					mbundle.putSerializable("skillType", skillTypes);
					intent.putExtras(mbundle);
				}
				startActivityForResult(intent, REQUEST_SKILL);
				break;
			case R.id.work_room_tele_add_btn:
				// A number must be non-empty, pass PhoneValidator and fit under the limit of
				// three. Once three are stored the add row is hidden, and TeleDeleteListener shows
				// it again. The same number can be added twice.
				if (checkNotEmpty(teleEdit)) {
					if (!PhoneValidator.isValidPhone(teleEdit.getText().toString())) {
						teleEdit.setError(getString(R.string.phone_error));
						teleEdit.requestFocus();
					} else {
						if (teleList.size() >= 3) {
							teleEdit.setError(getString(R.string.phone_max_length));
							teleEdit.requestFocus();
						} else {
							teleList.add(teleEdit.getText().toString());
							refreshTeleViews();
							teleEdit.setText("");
							if (teleList.size() >= 3) {
								teleAddLayout.setVisibility(View.GONE);
							} else {
								teleAddLayout.setVisibility(View.VISIBLE);
							}
						}
					}
				}
				break;
			// 地图按钮
			case R.id.work_room_map_btn:
				Intent it = new Intent(MyBusinessWorkRoomActivity.this,
						ShopRegister_MapActivity.class);
				it.putExtra("addr", addressEdit.getText().toString());
				// The map result is recognised by result code REQUEST_MAP, not by this request
				// code.
				startActivityForResult(it, 100);
				break;
			// 下一步
			case R.id.work_room_next:
				// Only one error is shown per click, because checkFormValid stops at the first
				// failing field.
				if (checkFormValid()) {
					new SubmitWorkRoomTask().execute();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Flags and focuses the field when its text is exactly empty; whitespace-only text counts as
	 * filled.
	 */
	public boolean checkNotEmpty(EditText editText) {
		boolean valid = true;
		if ("".equals(editText.getText().toString())) {
			editText.setError("不能为空");
			editText.requestFocus();
			valid = false;
		}
		return valid;
	}

	/**
	 * Joins stored numbers with commas and appends any number still typed but not added. For
	 * example, list ["a","b"] with "c" typed gives "a,b,c"; the same list with nothing typed gives
	 * "a,b"; an empty list with nothing typed gives "".
	 */
	public String getContactText() {
		StringBuilder telsBuilder = new StringBuilder();
		if ("".equals(teleEdit.getText().toString())) {
			if (teleList.size() >= 0) {
				for (int i = 0; i < teleList.size(); i++) {
					telsBuilder.append(teleList.get(i));
					if (i != teleList.size() - 1) {
						telsBuilder.append(",");
					}
				}
			}
		} else {
			if (teleList.size() > 0) {
				for (int i = 0; i < teleList.size(); i++) {
					telsBuilder.append(teleList.get(i));
					telsBuilder.append(",");
				}
			}
			telsBuilder.append(teleEdit.getText().toString());
		}

		return telsBuilder.toString();
	}

	/**
	 * 电话删除按钮事件
	 */
	class TeleDeleteListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// List.remove(Object) drops the first equal entry, so with a duplicated number one
			// copy is removed whichever of its items was tapped.
			teleList.remove(view.getTag());
			refreshTeleViews();
			if (teleList.size() < 3) {
				teleAddLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sends the whole form in the background. A null result means an exception occurred while
	 * building or sending the request, and it is reported with the result_null toast.
	 */
	class SubmitWorkRoomTask extends AsyncTask<Void, Void, ApiResult> {
		ProgressDialog progressDialog;

		@Override
		protected ApiResult doInBackground(Void... params) {
			return submitWorkRoom(params);
		}

		@Override
		protected void onPostExecute(ApiResult response) {
			handleSubmitResponse(response);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						MyBusinessWorkRoomActivity.this);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
		}

		protected ApiResult submitWorkRoom(Void... params) {
			ApiResult result = new ApiResult();
			List<NameValuePair> workList = new ArrayList<NameValuePair>();

			// Re-read before sending, as in the upload, so a missing login yields empty token and
			// uid values.
			currentUser = BaseApplication.getInstance().getUserInfo();
			try {
				// 发送信息
				workList.add(new BasicNameValuePair("sblx", "1"));
				workList.add(new BasicNameValuePair("ver", "1.1"));
				workList.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (currentUser != null) {
					workList.add(new BasicNameValuePair("token", currentUser
							.getToken()));
					workList.add(new BasicNameValuePair("uid", currentUser
							.getUid()));
				} else {
					workList.add(new BasicNameValuePair("token", ""));
					workList.add(new BasicNameValuePair("uid", ""));
				}

				// An empty id is sent; on success the id in the reply is what gets saved.
				workList.add(new BasicNameValuePair("id", ""));
				// Never null here, because checkFormValid refuses to submit until a logo upload
				// has set it.
				workList.add(new BasicNameValuePair("logo", logoFileName));
				workList.add(new BasicNameValuePair("name", roomNameText
						.getText().toString()));
				workList.add(new BasicNameValuePair("isTeam", teamFlag));
				workList.add(new BasicNameValuePair("businessStartedIn",
						startTimeEdit.getText().toString()));
				workList.add(new BasicNameValuePair("scope", scopeIds));
				workList.add(new BasicNameValuePair("scopeText", scopeText));
				workList.add(new BasicNameValuePair("contact",
						getContactText()));
				workList.add(new BasicNameValuePair("latitude", String
						.valueOf(latitude)));
				workList.add(new BasicNameValuePair("longitude", String
						.valueOf(longitude)));
				workList.add(new BasicNameValuePair("address", addressEdit
						.getText().toString()));
				workList.add(new BasicNameValuePair("description", ""));
				result = WorkRoomSubmitApi.submit(workList);
			} catch (Exception e) {
				Log.e(LOG_TAG, String.valueOf(e.getMessage()));
				result = null;
			}

			return result;
		}

		protected void handleSubmitResponse(ApiResult response) {
			super.onPostExecute(response);
			if (MyBusinessWorkRoomActivity.this == null
					|| MyBusinessWorkRoomActivity.this.isFinishing()) {
				return;
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (response != null) {
				// On success the returned id is stored under "workroomid" in the "user_pre"
				// preferences before the next step opens. finish then removes this form from the
				// back stack.
				if ("1".equals(response.getRetcode())) {
					// 跳转
					SharedPreferences editor = getSharedPreferences("user_pre",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor1 = editor.edit();
					editor1.putString("workroomid", response.getId());
					editor1.commit();

					Intent intent = new Intent(
							MyBusinessWorkRoomActivity.this,
							MyBusinessWorkRoomNextActivity.class);
					startActivity(intent);
					finish();
					ToastUtils.show(MyBusinessWorkRoomActivity.this, "工作室成立");
				} else {// 请求失败
					ToastUtils.show(MyBusinessWorkRoomActivity.this, "请求失败 : "
							+ response.getRetmsg());
				}
			} else {
				Toast.makeText(MyBusinessWorkRoomActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Checks fields in a fixed order and stops at the first problem: logo upload, name, start
	 * date, scope, phone, then address. The coordinates are not checked, so an address typed by
	 * hand is sent with latitude and longitude 0.
	 */
	public boolean checkFormValid() {
		boolean valid = true;
		if (logoFileName == null) {
			ToastUtils.show(MyBusinessWorkRoomActivity.this, "Logo不能为空");
			valid = false;
		} else if ("".equals(roomNameText.getText().toString())) {
			roomNameText.setError("不能为空");
			roomNameText.requestFocus();
			valid = false;
		} else if ("".equals(startTimeEdit.getText().toString())) {
			startTimeEdit.setError("不能为空");
			startTimeEdit.requestFocus();
			valid = false;
		} else if ("".equals(scopeIds)) {
			ToastUtils.show(MyBusinessWorkRoomActivity.this, "服务范围不能为空");
			valid = false;
		} else if ("".equals(teleEdit.getText().toString())
				&& (teleList == null || teleList.size() == 0)) {
			teleEdit.setError("不能为空");
			teleEdit.requestFocus();
			valid = false;
		} else if ("".equals(addressEdit.getText().toString())) {
			addressEdit.setError("不能为空");
			addressEdit.requestFocus();
			valid = false;
		}
		return valid;
	}

}
