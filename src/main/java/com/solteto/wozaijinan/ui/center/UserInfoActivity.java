/*
 * Shows the signed-in user's profile and sends edits to the server through AsyncTasks: nickname,
 * gender and district; avatar; and the promo code, which is fetched when not yet cached. Values
 * come from the application's UserInfo object and the "user_pre" SharedPreferences, and successful
 * replies are written back to both. All tasks share one progressDialog field: each creates it only
 * when null, and its result handler dismisses and clears it. An avatar change runs as a chain,
 * where UploadAvatarImageTask leaves the dialog up on success and UploadAvatarUrlTask, which opens
 * none, closes it. A result code of "401" from any request opens the auth dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.PromoCodeApi;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.RoundedImageView;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener{

	private Button backBtn;
	private Button editBtn;
	private TextView titleView;
	private RoundedImageView photoImage = null;
	private TextView nameView = null;
	private TextView accountView = null;
	private TextView codeView = null;
	private TextView editTxt = null;
	private EditText nameEdit = null;
	private TextView phoneView = null;
	private TextView passwordView = null;
	private TextView signUpTimeView = null;
	private TextView phoneModifyView = null;
	private TextView passwordModifyView = null;
	private RadioGroup genderGroup = null;
	private RadioButton manRadio = null;
	private RadioButton womanRadio = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Built once by showCheckPwdDialog and reused on later calls, together with checkPwdInput and
	 * the two dialog buttons.
	 */
	CustomDialog checkPwdDialog = null;
	EditText checkPwdInput = null;
	private Button okButton = null;
	private Button cancelButton = null;
	private Bitmap avatarBitmap = null;
	/**
	 * Filename returned by the image upload; UploadAvatarUrlTask sends it, and on success it is
	 * stored as "img" and on the user.
	 */
	private String avatarUrl = "";
	private ImageLoaderHelper imageLoader;
	private SharedPreferences prefs;
	/**
	 * Gender read from preferences: "0" checks the man radio, "1" checks the woman radio, and any
	 * other value leaves both unchecked.
	 */
	private String gender = "0";
	private Spinner districtSpinner;
	private LinearLayout districtLayout;
	private String [] districtNames;
	/**
	 * Parallel to districtNames: index i of both arrays comes from districts.get(i).
	 */
	String [] districtIds;
	private List<AreaItem> districts;

	/**
	 * Gender value sent on save. It starts at "2" and becomes "0" or "1" through onCheckedChanged.
	 * That also fires when loadUserInfo checks a radio, so it matches a stored gender of "0" or
	 * "1".
	 */
	private String sex = "2";
	UserInfo user = null;
	private boolean genderChanged = false;

	/**
	 * District id sent with every save. It starts empty, and on success the user's area is only
	 * overwritten when it is non-empty.
	 */
	String areaId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_userinfo);
		imageLoader = new ImageLoaderHelper(R.drawable.user_female);
		// initViews must run first, because loadUserInfo writes into every view it looks up.
		initViews();
		loadUserInfo();
	}

	private void initViews() {
		backBtn = (Button) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);
		editBtn = (Button) findViewById(R.id.edit_btn);
		editBtn.setOnClickListener(this);

		photoImage = (RoundedImageView) findViewById(R.id.userinfo_photo_img);
		photoImage.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.userinfo_name);
		editTxt = (TextView) findViewById(R.id.edit_txt);
		editTxt.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		accountView = (TextView) findViewById(R.id.userinfo_account);
		codeView = (TextView) findViewById(R.id.userinfo_code);
		signUpTimeView = (TextView) findViewById(R.id.sign_up_time);
		phoneView = (TextView) findViewById(R.id.userinfo_phone);
		phoneModifyView = (TextView) findViewById(R.id.userinfo_phone_modify);
		phoneModifyView.setOnClickListener(this);
		passwordView = (TextView) findViewById(R.id.userinfo_password);
		passwordModifyView = (TextView) findViewById(R.id.userinfo_password_modify);
		passwordModifyView.setOnClickListener(this);
		genderGroup = (RadioGroup) findViewById(R.id.userinfo_gender);
		genderGroup.setOnCheckedChangeListener(this);
		manRadio = (RadioButton) findViewById(R.id.userinfo_gender_man);
		womanRadio = (RadioButton) findViewById(R.id.userinfo_gender_woman);
		districtSpinner = (Spinner) findViewById(R.id.spi_district);
		districtLayout = (LinearLayout) findViewById(R.id.district_layout);
	}

	/**
	 * Fills the screen from the application's UserInfo and from preferences, and does nothing when
	 * no user is signed in. It runs on create and again after each successful save to refresh the
	 * views.
	 */
	private void loadUserInfo() {
		user = BaseApplication.getInstance().getUserInfo();
		if (null != user) {
			prefs = getSharedPreferences("user_pre", Context.MODE_PRIVATE);
			String fromcode = prefs.getString("fromcode", "");
			imageLoader.displayImage(user.getAvatarUrl(), photoImage);
			nameView.setText(user.getName());
			accountView.setText(user.getAccount());
			signUpTimeView.setText(user.getSignUpTime());
			// The promo code is cached under "fromcode"; only an empty cache triggers a network
			// fetch, whose handler fills codeView later.
			if ("".equals(fromcode)) {
				String uId = "";
				String token = "";
				if (null != user) {
					uId = user.getUid();
					token = user.getToken();
				}
				new FetchFromCodeTask().execute(uId, token);
			} else {
				codeView.setText(fromcode);
			}
			phoneView.setText(prefs.getString("telephone", ""));
			passwordView.setText(prefs.getString("loginpass", ""));
			gender = prefs.getString("gender", "0");
			if ("0".equals(gender)) {
				manRadio.setChecked(true);
			} else if ("1".equals(gender)) {
				womanRadio.setChecked(true);
			}
			// Falls back to 0 when no district id matches. For ids [a, b, c] and a user area of
			// "b", the loop picks index 1.
			int selectedDistrictIndex = 0;
			districts = BaseApplication.getInstance().getItemList()	;
			String userAreaId = user.getAreaId();
			// The district row is hidden when the application list is null or empty; the selection
			// listener below is still attached.
			if(districts!=null&&(districts.size()>0)){
				districtLayout.setVisibility(View.VISIBLE);
				districtNames = new String[districts.size()];
				districtIds = new String[districts.size()];
				for(int i=0;i<districts.size();i++){
					districtNames[i] = districts.get(i).getName();
					districtIds[i] = districts.get(i).getId();
					if(districts.get(i).getId().equals(userAreaId)){
						selectedDistrictIndex = i;
					}
				}
				setSpinnerAdapter(districtSpinner, districtNames);
				districtSpinner.setSelection(selectedDistrictIndex, true);
			}else{
				districtLayout.setVisibility(View.GONE);
			}
			districtSpinner.setOnItemSelectedListener(new UserInfoItemSelectListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.edit_btn:
			// Rejects only when both the edit field and the shown name are blank, so an unedited
			// existing name passes.
			if("".equals(nameEdit.getText().toString().trim())&&"".equals(nameView.getText().toString().trim())){	
				ToastUtils.showCenterToast(this, "昵称不能为空");				
				break;
			}
			// The nickname rule applies only while the edit field is visible, which is after the
			// edit text was tapped.
			if(nameEdit.isShown()){
				if(!CommonTools.isValidNickname(nameEdit.getText().toString().trim())){
					nameEdit.setError("用户名长度 2~16字符（一个汉字占两个字符）");
					nameEdit.requestFocus();
					break;
				}
			}
			// Checked even when the edit field is hidden. For example "9abc" is rejected, while an
			// empty field does not match and passes.
			Pattern pattern = Pattern.compile("^[0-9].*");
			Matcher isNum = pattern.matcher(nameEdit.getText().toString().trim());
			if(isNum.matches()){
				nameEdit.setError("用户名不能以数字开头");
				nameEdit.requestFocus();
				break;
			}
			new SaveUserInfoTask().execute();
			break;
		case R.id.userinfo_photo_img:
			// Request code 7 brings the picked picture back to the case 7 branch of
			// onActivityResult.
			intent = new Intent(this, SelectPicPopupWindow.class);
			intent.putExtra("index", 4);
			this.startActivityForResult(intent, 7);
			break;
		case R.id.edit_txt:
			nameView.setVisibility(View.GONE);
			editTxt.setVisibility(View.GONE);
			nameEdit.setVisibility(View.VISIBLE);
			// Prefills the edit field with the current name, so saving without changes keeps it.
			nameEdit.setText(user.getName());
			break;
		case R.id.userinfo_phone_modify:
			showCheckPwdDialog();
			break;
		case R.id.userinfo_password_modify:
			// Request code 2 returns the new password in the "pass" extra.
			intent = new Intent(this, AlertPassActivity.class);
			this.startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Set on every radio change, including ones made by loadUserInfo; cleared after a
		// successful save.
		genderChanged = true;
		switch (checkedId) {
		case R.id.userinfo_gender_man:
			sex = "0";
			break;
		case R.id.userinfo_gender_woman:
			sex = "1";
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String content = "";
		switch (requestCode) {
		// Request code 1 carries the new number in the "phone" extra; an empty extra leaves the
		// shown number unchanged.
		case 1:
			if (resultCode == RESULT_OK) {
				content = data.getStringExtra("phone");
				if (!"".equals(content)) {
					phoneView.setText(content);
				}
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				content = data.getStringExtra("pass");
				if (!"".equals(content)) {
					passwordView.setText(content);
				}
			}
			break;
		case 7:
			// picture picked: scale it down and upload it as the new avatar
			if (resultCode == 7) {
				try {
					// The picker answers with result code 7 rather than RESULT_OK and passes the
					// file path in the "path" extra.
					String path = data.getStringExtra("path");
					// The decoded bitmap is kept so handleAvatarUrlResult can show it once the
					// server accepts the new URL.
					avatarBitmap = ImageUtils.decodeScaledBitmap(path, 160, 160 * 810);
					byte[] bytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(avatarBitmap);
					new UploadAvatarImageTask().execute(bytes);
				}catch (OutOfMemoryError oue) {
					Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
				}
			}
			break;
		default:
			break;
		}
		// The superclass is always called last, after every branch has run.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fetches the user's promo code. A "1" result is shown and cached; any other result or a null
	 * reply blanks the field.
	 */
	private class FetchFromCodeTask extends AsyncTask<String, Void, ApiResult> {

		@Override
		protected ApiResult doInBackground(String... params) {
			return fetchFromCode(params);
		}
		
		@Override
		protected void onPostExecute(ApiResult result) {
			handleFetchResult(result);
		}
		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(UserInfoActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在请求数据...");
			}
			progressDialog.show();
		}
		
		/**
		 * Expects the user id then the token. Any exception yields null, which handleFetchResult
		 * treats like a failed reply.
		 */
		protected ApiResult fetchFromCode(String... params) {
			ApiResult result = null;
			try {
				JSONObject jsonParams = new JSONObject();
				jsonParams.put("sblx", "1");
				jsonParams.put("ver", "5.4");
				jsonParams.put("zone", AppConfig.cityZone);
				jsonParams.put("uid", params[0]);
				jsonParams.put("token", params[1]);
				result = PromoCodeApi.fetchPromoCode(jsonParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		
		protected void handleFetchResult(ApiResult result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (null != result) {
				String resultStatus = result.getResultCode();
				if ("1".equals(resultStatus)) {
					String fromCode = result.getCode();
					codeView.setText(fromCode);
					// Caching here makes the next loadUserInfo skip this request.
					getSharedPreferences("user_pre", MODE_PRIVATE).edit()
							.putString("fromcode", fromCode).commit();
				} else if ("401".equals(resultStatus)) {
					AppUtils.showAuthDialog(UserInfoActivity.this);
				} else {
					codeView.setText("");
				}
			}else{
				codeView.setText("");
			}
		}

	}
	
	/**
	 * Sends nickname, gender and district in one request. On success it updates preferences and
	 * the UserInfo, then redraws the screen.
	 */
	class SaveUserInfoTask extends AsyncTask<Void, Void, ApiResult2> {

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return saveUserInfo(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			handleSaveResult(result);
		}

		@Override
		protected void onPreExecute() {
			// The message is set only when this task creates the dialog; a dialog still open from
			// another task keeps its own text.
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(UserInfoActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在修改...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		protected ApiResult2 saveUserInfo(Void... params) {
			// Re-reads the user from the application, so the request uses the current uid and
			// token.
			user = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jObject = new JSONObject();
				jObject.put("sblx", "1");
				jObject.put("ver", "5.4");
				jObject.put("zone", AppConfig.cityZone);
				if(null != user) {
					jObject.put("uid", user.getUid());
					jObject.put("token", user.getToken());
				} else {
					jObject.put("uid", "");
					jObject.put("token", "");
				}
				jObject.put("sex", sex);
				// Uses the edited name when one was typed, otherwise the displayed name; the
				// success handler applies the same choice.
				if("".equals(nameEdit.getText().toString().trim())){
					jObject.put("username", nameView.getText().toString().trim());
				}else{
					jObject.put("username", nameEdit.getText().toString().trim());
				}				
				jObject.put("areaId", areaId);
				// Stays null on any exception, which ends in the result_null toast.
				result = ResultStatusParser.fetchResultStatus(AppConfig.userUpdateSexApi, jObject);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
			}
			return result;
		}

		protected void handleSaveResult(ApiResult2 result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (null != result) {
				String resultStatus = result.getResultCode();
				if ("1".equals(resultStatus)) {
					// Persists the sent gender and name before switching the name row back from
					// edit mode.
					genderChanged = false;
					ToastUtils.showBottomToast(UserInfoActivity.this, "修改成功");
					getSharedPreferences("user_pre", MODE_PRIVATE).edit()
							.putString("gender", sex).commit();
					if("".equals(nameEdit.getText().toString().trim())){
						getSharedPreferences("user_pre", MODE_PRIVATE).edit()
						.putString("username", nameView.getText().toString().trim()).commit();
						user.setName(nameView.getText().toString().trim());
					}else{
						getSharedPreferences("user_pre", MODE_PRIVATE).edit()
						.putString("username", nameEdit.getText().toString().trim()).commit();
						user.setName(nameEdit.getText().toString().trim());
					}
					if(!"".equals(areaId)){
						user.setAreaId(areaId);
					}
					nameView.setVisibility(View.VISIBLE);
					editTxt.setVisibility(View.VISIBLE);
					nameEdit.setVisibility(View.GONE);
					// Reloads everything, so the name view, radios and district spinner reflect
					// the just-saved values.
					loadUserInfo();
				} else if ("2".equals(resultStatus)) {
					String message = result.getMessage();
					ToastUtils.showBottomToast(UserInfoActivity.this, "修改失败 : " + message);
				} else if ("401".equals(resultStatus)) {
					AppUtils.showAuthDialog(UserInfoActivity.this);
				} else {
					String message = result.getMessage();
					Toast.makeText(getApplicationContext(),
							"修改失败 : " + message, Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(UserInfoActivity.this, R.string.result_null, Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Uploads the picked image as Base64 form fields. On success it hands the returned filename to
	 * UploadAvatarUrlTask.
	 */
	class UploadAvatarImageTask extends AsyncTask<byte[], Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadAvatarImage(params);
		}

		@Override
		protected void onPreExecute() {
			if (null == progressDialog) {
				progressDialog = new ProgressDialog(UserInfoActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleUploadResult(result);
		}

		protected JSONObject uploadAvatarImage(byte[]... params) {
			new FileResultApi();
			// Starts as an empty object. If the request throws, this object is returned,
			// getString("retcode") then throws JSONException, and the failure toast shows.
			JSONObject jObject = new JSONObject();
			List<NameValuePair> nvParams = new ArrayList<NameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();
			try {
				nvParams.add(new BasicNameValuePair("sblx", "1"));
				nvParams.add(new BasicNameValuePair("ver", "5.4"));
				nvParams.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if(null != user) {
					nvParams.add(new BasicNameValuePair("uid", user.getUid()));
					nvParams.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					nvParams.add(new BasicNameValuePair("uid", ""));
					nvParams.add(new BasicNameValuePair("token", ""));
				}
				// Sends the avatar filename stored under "img", which is an empty string when none
				// is stored.
				nvParams.add(new BasicNameValuePair("filename", prefs.getString("img", "")));
				// Encodes the whole byte array with default Base64 flags.
				nvParams.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				nvParams.add(new BasicNameValuePair("type", AppConfig.categoryFour));
				nvParams.add(new BasicNameValuePair("oper", AppConfig.statusPaid));
				jObject = FileResultApi.requestRaw(nvParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return jObject;
		}

		protected void handleUploadResult(JSONObject result) {
			try {
				if (null != result) {
					String resultCode = result.getString("retcode");
					// Success needs retcode "1" and a non-empty filename. In that case the dialog
					// stays open for the follow-up task, and every other path closes it here.
					if ("1".equals(resultCode)) {
						avatarUrl = result.getString("filename");
						if (!"".equals(avatarUrl)) {
							UploadAvatarUrlTask task = new UploadAvatarUrlTask();
							task.execute();
						} else {
							if (null != progressDialog) {
								progressDialog.dismiss();
								progressDialog = null;
							}
							ToastUtils.showBottomToast(UserInfoActivity.this,
									"更换头像失败，请重试");
						}
					} else {
						if (null != progressDialog) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						ToastUtils.showBottomToast(UserInfoActivity.this, "更换头像失败，请重试");
					}
				} else {
					if (null != progressDialog) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					ToastUtils.showBottomToast(UserInfoActivity.this, "更换头像失败，请重试");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (null != progressDialog) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				ToastUtils.showBottomToast(UserInfoActivity.this, "更换头像失败，请重试");
			}
		}
	}
	
	/**
	 * Records the uploaded filename as the user's avatar. It opens no dialog and closes the one
	 * left by UploadAvatarImageTask.
	 */
	class UploadAvatarUrlTask extends AsyncTask<Void, Void, ApiResult2> {

		@Override
		protected ApiResult2 doInBackground(Void... params) {
			return uploadAvatarUrl(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			handleAvatarUrlResult(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected ApiResult2 uploadAvatarUrl(Void... params) {
			user = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jObject = new JSONObject();
				jObject.put("sblx", "1");
				jObject.put("ver", "5.4");
				jObject.put("zone", AppConfig.cityZone);
				if(null != user) {
					jObject.put("uid", user.getUid());
					jObject.put("token", user.getToken());
				} else {
					jObject.put("uid", "");
					jObject.put("token", "");
				}
				jObject.put("url", avatarUrl);
				result = ResultStatusParser.fetchResultStatus(AppConfig.userUpdatePicApi, jObject);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
			}
			return result;
		}

		protected void handleAvatarUrlResult(ApiResult2 result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (null != result) {
				String resultStatus = result.getResultCode();
				// On success it shows the local bitmap rather than reloading from the URL, and
				// stores the URL in preferences and on the user.
				if ("1".equals(resultStatus)) {
					ToastUtils.showBottomToast(UserInfoActivity.this, "修改成功");
					photoImage.setImageBitmap(avatarBitmap);
					getSharedPreferences("user_pre", MODE_PRIVATE).edit()
							.putString("img", avatarUrl).commit();
					user.setAvatarUrl(avatarUrl);
				} else if ("401".equals(resultStatus)) {
					AppUtils.showAuthDialog(UserInfoActivity.this);
				} else {
					Toast.makeText(getApplicationContext(), "修改失败:"+result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(UserInfoActivity.this, R.string.result_null, Toast.LENGTH_LONG)
						.show();
			}
			super.onPostExecute(result);
		}

	}
	
	/**
	 * Binds the array to the spinner with the platform's simple item and drop-down layouts.
	 */
	public void setSpinnerAdapter(Spinner spinner,String [] sArray){
		ArrayAdapter<String> adapter;
		adapter = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,sArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}
	
	/**
	 * Shows the password check dialog with a cleared input. The view is inflated only on the first
	 * call.
	 */
	public void showCheckPwdDialog(){
		if(null == checkPwdDialog) {
			View checkPwdView = LayoutInflater.from(this).inflate(R.layout.dialog_check_pwd, null);
			checkPwdDialog = new CustomDialog(this, checkPwdView, R.style.dialog_style);
			checkPwdInput = (EditText) checkPwdView.findViewById(R.id.check_pwd_input);
			cancelButton = (Button) checkPwdView.findViewById(R.id.check_pwd_cancle);
			okButton = (Button) checkPwdView.findViewById(R.id.check_pwd_ok);
		}
		checkPwdInput.setText("");
		checkPwdDialog.show();
		// Fresh listeners are attached on every call, replacing the previous ones.
		cancelButton.setOnClickListener(new DismissClickListener(this));
		okButton.setOnClickListener(new PasswordCheckClickListener(this));
	}
}
