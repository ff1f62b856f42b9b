/*
 * Collects identity verification data: name, birth date, phone, ID number and three photos (front,
 * back and held). Each photo is chosen in SelectPicPopupWindow and returns in onActivityResult,
 * where it is scaled, previewed and uploaded at once by an UploadImageTask. A successful upload
 * stores the server filename in frontPath, backPath or holdPath; a failed one clears the preview.
 * submit runs SubmitAuthTask only when validateInput finds every text field filled and all three
 * paths set. That task posts the fields and filenames through JsonPoster, and on retcode "1"
 * records authstatus "1" in user_pre and shows a confirmation dialog. All tasks share the
 * activity's one progressDialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.api.JsonPoster;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageUtils;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText idCardEdit;
	private EditText birthEdit;
	private ImageView frontImage;
	private ImageView backImage;
	private ImageView holdImage;
	private Button submitButton;
	private ProgressDialog progressDialog;
	/**
	 * Each path holds the filename the server returned for an upload and stays null until an
	 * upload succeeds; validateInput uses this as its photo check.
	 */
	private String frontPath;
	private String backPath;
	private String holdPath;

	/**
	 * These seed the date picker and are overwritten by onDateSet. birthMonth holds
	 * DatePickerDialog's zero-based month and is stored unchanged.
	 */
	private int birthYear = 1990;
	private int birthMonth = 1;
	private int birthDay = 1;
	/**
	 * REQ_* are the request codes for the picker activity; IMG_* tell an UploadImageTask which
	 * preview and path to update.
	 */
	public static final int REQ_FRONT = 4;
	public static final int REQ_BACK = 5;
	public static final int REQ_HOLD = 6;
	public static final int IMG_FRONT = 1;
	public static final int IMG_BACK = 2;
	public static final int IMG_HOLD = 3;
	private UserInfo user;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_center_authenticatioin);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		TextView tv = (TextView) findViewById(R.id.titlename_txt);
		tv.setText("身份认证");

		Button back = (Button) findViewById(R.id.back_btn);
		back.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.edit_username);
		phoneEdit = (EditText) findViewById(R.id.edit_contact);
		idCardEdit = (EditText) findViewById(R.id.edit_idcard);
		birthEdit = (EditText) findViewById(R.id.birth);
		birthEdit.setOnClickListener(this);
		// Removing the key listener blocks typing, so the birth text can only come from the picker
		// opened by tapping the field.
		birthEdit.setKeyListener(null);
		frontImage = (ImageView) findViewById(R.id.zhengmianzhao);
		backImage = (ImageView) findViewById(R.id.beimianzhao);
		holdImage = (ImageView) findViewById(R.id.hezhao);
		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		holdImage.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.birth:
			showDatePicker();
			break;
		case R.id.zhengmianzhao:
			pickImage(REQ_FRONT);
			break;
		case R.id.beimianzhao:
			pickImage(REQ_BACK);
			break;
		case R.id.hezhao:
			pickImage(REQ_HOLD);
			break;
		case R.id.submit:
			submit();
			break;
		}
	}

	private void submit() {
		if (validateInput()) {
			new SubmitAuthTask().execute();
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so one problem is reported per
	 * tap. Text fields get an inline error and focus, and a missing photo gets a toast. Only
	 * emptiness after trimming is checked, not format.
	 */
	private boolean validateInput() {
		boolean res = false;
		String name = nameEdit.getText().toString().trim();
		if (name.equals("")) {
			nameEdit.setError(getString(R.string.center_authentication_username_null));
			nameEdit.requestFocus();
		} else if (birthEdit.getText().toString().trim().equals("")) {
			birthEdit.setError(getString(R.string.center_authentication_birth_null));
			birthEdit.requestFocus();
		} else if (phoneEdit.getText().toString().trim().equals("")) {
			phoneEdit.setError(getString(R.string.center_authentication_phone_null));
			phoneEdit.requestFocus();
		} else if (idCardEdit.getText().toString().trim().equals("")) {
			idCardEdit.setError(getString(R.string.center_authentication_idcard_null));
			idCardEdit.requestFocus();
		} else if (frontPath == null) {
			Toast.makeText(this, "请上传身份证正面图片", Toast.LENGTH_LONG).show();
		} else if (backPath == null) {
			Toast.makeText(this, "请上传身份证背面图片", Toast.LENGTH_LONG).show();
		} else if (holdPath == null) {
			Toast.makeText(this, "请上传身份证合照图片", Toast.LENGTH_LONG).show();
		} else {
			res = true;
		}
		return res;
	}

	private void pickImage(int requestCode) {
		Intent i = new Intent(this, SelectPicPopupWindow.class);
		i.putExtra("index", 9);
		startActivityForResult(i, requestCode);
	}

	private void showDatePicker() {
		// The picker reopens on the last chosen date because onDateSet writes the choice back into
		// the birth fields.
		DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(), birthYear, birthMonth, birthDay);
		dialog.show();
	}

	public class DateSetListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			birthYear = year;
			birthMonth = monthOfYear;
			birthDay = dayOfMonth;
			// One is added to the month only for display, with no zero padding: monthOfYear 0 and
			// dayOfMonth 7 give text ending in "-1-7".
			birthEdit.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 7 is handled; any other result, including a cancel, leaves the previews
		// and paths as they were.
		if (resultCode == 7) {
			try {
				String path = data.getStringExtra("path");
				final int MAXAREA = 777600;
				final int MAXWIDTH = 480;
				Bitmap b = ImageUtils.decodeScaledBitmap(path, MAXWIDTH, MAXAREA);
				// This is a different ImageUtils from the imported one, so it needs its fully
				// qualified name.
				byte[] bytes = com.solteto.wozaijinan.common.ImageUtils.bitmapToBytes(b);
				// The preview is set before the upload finishes; handleUploadResult clears it
				// again if the upload fails.
				switch (requestCode) {
				case REQ_FRONT:
					frontImage.setImageBitmap(b);
					new UploadImageTask(IMG_FRONT).execute(bytes);
					break;
				case REQ_BACK:
					backImage.setImageBitmap(b);
					new UploadImageTask(IMG_BACK).execute(bytes);
					break;
				case REQ_HOLD:
					holdImage.setImageBitmap(b);
					new UploadImageTask(IMG_HOLD).execute(bytes);
					break;
				default:
					break;
				}
			} catch (OutOfMemoryError e) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * params is a field that submitAuth appends to. This is fine because an AsyncTask instance
	 * runs only once and submit creates a new task on every tap.
	 */
	private class SubmitAuthTask extends AsyncTask<String, Void, JSONObject> {
		JSONObject emptyJson = new JSONObject();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		@Override
		protected void onPreExecute() {
			// Reuses the shared dialog if an upload created it. A dialog created here has no
			// setCancelable(false) call, unlike the one UploadImageTask creates.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AuthenticationActivity.this);
				progressDialog.setMessage("正在上传照片，请稍候");
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}

		protected JSONObject submitAuth(String... params) {
			// json starts as an empty object, but an exception sets it to null, which
			// handleAuthResult treats as a failed request.
			JSONObject json = emptyJson;
			user = BaseApplication.getInstance().getUserInfo();

			try {
				this.params.add(new BasicNameValuePair("sblx", "1"));
				this.params.add(new BasicNameValuePair("ver", "5.4"));

				this.params.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					this.params.add(new BasicNameValuePair("uid", user.getUid()));
					this.params.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					this.params.add(new BasicNameValuePair("uid", ""));
					this.params.add(new BasicNameValuePair("token", ""));
				}
				this.params.add(new BasicNameValuePair("truename", nameEdit.getText().toString()));
				this.params.add(new BasicNameValuePair("birth", birthEdit.getText().toString()));
				this.params.add(new BasicNameValuePair("phone", phoneEdit.getText().toString()));
				this.params.add(new BasicNameValuePair("idnum", idCardEdit.getText().toString()));
				// img1 to img3 carry the filenames returned by earlier uploads, not image data.
				this.params.add(new BasicNameValuePair("img1", frontPath));
				this.params.add(new BasicNameValuePair("img2", backPath));
				this.params.add(new BasicNameValuePair("img3", holdPath));

				json = JsonPoster.postRequest(this.params);
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}
			return json;
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			return submitAuth(args);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleAuthResult(result);
		}

		/**
		 * A null result shows a retry toast and dismisses the dialog. Retcode "1" stores
		 * authstatus and shows the dialog, and any other code shows retmsg. A missing key throws
		 * JSONException, which is printed with no message, and finally still dismisses the
		 * progress dialog.
		 */
		protected void handleAuthResult(JSONObject result) {
			if (result == null) {
				Toast.makeText(AuthenticationActivity.this, "请求失败，请稍后重试", Toast.LENGTH_LONG).show();
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			} else {
				try {
					if ("1".equals(result.getString("retcode"))) {

						SharedPreferences sp = getSharedPreferences("user_pre", MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("authstatus", "1");
						editor.commit();
						showAuthDialog();
					} else {
						String msg = result.getString("retmsg");
						Toast.makeText(AuthenticationActivity.this, "请求失败:" + msg, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			}
		}

	}

	/**
	 * Shows a non-cancelable dialog from the dialog_go_authentication layout, hides its go button
	 * and relabels the cancel button, leaving one button wired to a DialogDismissClickListener.
	 */
	public void showAuthDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_go_authentication, null);
		final CustomDialog dialog = new CustomDialog(this, view, R.style.dialog_style);
		dialog.setCancelable(false);
		dialog.show();
		Button mBtnCancel = (Button) view.findViewById(R.id.au_cancle);
		Button mBtnGoAu = (Button) view.findViewById(R.id.go_au);
		TextView mTvContent = (TextView) view.findViewById(R.id.aialog_au_content);

		mBtnCancel.setText("确定");
		mBtnGoAu.setVisibility(View.GONE);
		mTvContent.setText(R.string.center_authentication_info);
		mBtnCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
	}

	class UploadImageTask extends AsyncTask<byte[], Integer, JSONObject> {
		private int imageType;

		public UploadImageTask(int imageType) {
			this.imageType = imageType;
		}

		@Override
		protected void onPreExecute() {
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AuthenticationActivity.this);
				progressDialog.setMessage("正在上传照片，请稍候");
				progressDialog.setCancelable(false);
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		}

		/**
		 * Starts from an empty object but returns null on any exception, which handleUploadResult
		 * reports with a generic failure toast.
		 */
		protected JSONObject uploadImage(byte[]... params) {
			JSONObject json = new JSONObject();

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			user = BaseApplication.getInstance().getUserInfo();

			try {
				nameValuePairs.add(new BasicNameValuePair("sblx", "1"));
				nameValuePairs.add(new BasicNameValuePair("ver", "5.4"));

				nameValuePairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (user != null) {
					nameValuePairs.add(new BasicNameValuePair("uid", user.getUid()));
					nameValuePairs.add(new BasicNameValuePair("token", user.getToken()));
				} else {
					nameValuePairs.add(new BasicNameValuePair("uid", ""));
					nameValuePairs.add(new BasicNameValuePair("token", ""));
				}
				nameValuePairs.add(new BasicNameValuePair("filename", ""));
				// The bytes are sent as Base64.DEFAULT text, which inserts line breaks into the
				// encoded string; filename is sent empty.
				nameValuePairs.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length,
						Base64.DEFAULT)));
				nameValuePairs.add(new BasicNameValuePair("type", AppConfig.categoryFive));
				nameValuePairs.add(new BasicNameValuePair("oper", AppConfig.statusPending));

				json = FileResultApi.requestRaw(nameValuePairs);// 获取数据
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}

			return json;
		}

		@Override
		protected JSONObject doInBackground(byte[]... args) {
			return uploadImage(args);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			handleUploadResult(result);
		}

		/**
		 * Retcode "0" shows retmsg and clears the preview, "1" stores the returned filename, and
		 * any other code clears the preview without a message. A null result shows a generic toast
		 * and clears the preview. A failed re-upload leaves any filename from an earlier success
		 * in place.
		 */
		protected void handleUploadResult(JSONObject result) {
			try {
				if (result != null) {
					if ("0".equals(result.getString("retcode"))) {
						String msg = result.getString("retmsg");
						Toast.makeText(AuthenticationActivity.this, "图片上传失败 : " + msg, Toast.LENGTH_LONG).show();

						if (imageType == IMG_FRONT) {
							frontImage.setImageDrawable(null);
						} else if (imageType == IMG_BACK) {
							backImage.setImageDrawable(null);
						} else if (imageType == IMG_HOLD) {
							holdImage.setImageDrawable(null);
						}
					} else if ("1".equals(result.getString("retcode"))) {
						String filename = result.getString("filename");

						if (imageType == IMG_FRONT) {
							frontPath = filename;
						} else if (imageType == IMG_BACK) {
							backPath = filename;
						} else if (imageType == IMG_HOLD) {
							holdPath = filename;
						}
					} else {
						if (imageType == IMG_FRONT) {
							frontImage.setImageDrawable(null);
						} else if (imageType == IMG_BACK) {
							backImage.setImageDrawable(null);
						} else if (imageType == IMG_HOLD) {
							holdImage.setImageDrawable(null);
						}
					}
				} else {
					Toast.makeText(AuthenticationActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
					if (imageType == IMG_FRONT) {
						frontImage.setImageDrawable(null);
					} else if (imageType == IMG_BACK) {
						backImage.setImageDrawable(null);
					} else if (imageType == IMG_HOLD) {
						holdImage.setImageDrawable(null);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Because uploads and submit share one dialog, the first task to finish dismisses
				// it even while another is still running.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		}

	}
}
