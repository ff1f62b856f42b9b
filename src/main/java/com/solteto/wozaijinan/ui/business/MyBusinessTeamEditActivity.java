/*
 * Screen for editing one existing team member, identified by the "memberId" intent extra. onCreate
 * binds the views and at once starts LoadMemberTask, whose successful result is stored in
 * memberInfo and announced to the handler as message 2. A new photo comes from a picker activity,
 * after which UploadImageTask sends it as Base64 and records the returned filename in photoUrl,
 * which validateInput requires before UpdateMemberTask may run. Update and delete tasks each post
 * message 1 to the handler on result code "1". Every task shows a non-cancelable progress dialog
 * from onPreExecute until its result handler dismisses it.
 */
package com.solteto.wozaijinan.ui.business;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.DeleteMemberApi;
import com.solteto.wozaijinan.api.MemberDetailApi;
import com.solteto.wozaijinan.api.UpdateMemberApi;
import com.solteto.wozaijinan.api.FileResultApi;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.ImageUtils;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.util.CustomDialog;
import com.solteto.wozaijinan.util.ImageLoaderHelper;
import com.solteto.wozaijinan.util.ToastUtils;
import com.solteto.wozaijinan.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessTeamEditActivity extends BaseActivity {
	private final static String TAG = "MyBusinessTeamAddActivity";
	private Button saveButton;
	private Button deleteButton;
	private TextView photoEditView;
	private TextView titleView;
	private ClickHandler clickHandler;
	/**
	 * Server filename of the uploaded avatar. It is set by handleUploadResult when retcode is "1",
	 * and validateInput refuses to save while it is null.
	 */
	String photoUrl = null;
	TextView nameView;
	TextView descView;
	TextView jobView;
	TextView telView;
	private Spinner workTimeSpinner;
	ImageView avatarImage;
	/**
	 * Gets message 1 after a successful update or delete and message 2 after the member detail
	 * loads; MemberHandler decides what each one does.
	 */
	private Handler handler = new MemberHandler(this);
	/**
	 * Kept after decoding so handleUploadResult can show this same bitmap once the server accepts
	 * the upload.
	 */
	private Bitmap selectedBitmap;
	private byte[] imageBytes;
	ImageLoaderHelper defaultImage;
	private int mode = 0;
	/**
	 * Reloaded from BaseApplication at the start of each load, upload and update request. When it
	 * is null, those requests send empty uid and token values.
	 */
	UserInfo userInfo = null;
	/**
	 * initDefaults puts an empty CaseItem here before any load, and LoadMemberTask replaces it
	 * only on result code "1". UpdateMemberTask sends its experience value back unchanged.
	 */
	CaseItem memberInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_team_member_edit);
		// initDefaults runs before the load task, so memberInfo is never null. bindViews must come
		// before bindListeners, which attaches listeners to the views it finds.
		initDefaults();
		bindViews();
		bindListeners();
		new LoadMemberTask().execute();
	}

	@SuppressLint("NewApi")
	public void bindViews() {
		workTimeSpinner = (Spinner) findViewById(R.id.work_time);
		avatarImage = (ImageView) findViewById(R.id.team_image_edit_btn);
		nameView = (TextView) findViewById(R.id.team_add_edit_name);
		descView = (TextView) findViewById(R.id.team_add_edit_des);
		jobView = (TextView) findViewById(R.id.team_add_edit_zhiwei);
		telView = (TextView) findViewById(R.id.team_add_edit_tele);
		photoEditView = (TextView) findViewById(R.id.view_edit);
		saveButton = (Button) findViewById(R.id.member_edit_ok);
		deleteButton = (Button) findViewById(R.id.edit_btn);
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("编辑成员");
		// The title bar's right-hand button is reused as the delete button: its background is
		// removed and its label is replaced.
		deleteButton.setBackgroundDrawable(null);
		deleteButton.setText("删除");
	}

	public void initDefaults() {
		defaultImage = new ImageLoaderHelper(R.drawable.moren_shangpinxiangqingtu_100);
		memberInfo = new CaseItem();
	}

	public void bindListeners() {
		clickHandler = new ClickHandler();
		photoEditView.setOnClickListener(clickHandler);
		saveButton.setOnClickListener(clickHandler);
		deleteButton.setOnClickListener(clickHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void showDeleteDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View deleteDialog = inflater.inflate(R.layout.dialog_save_image, null);
		CustomDialog dialog = new CustomDialog(this, deleteDialog,
				R.style.dialog_style);
		dialog.show();
		((TextView) deleteDialog.findViewById(R.id.delete_txt))
				.setText("确定要删除此成员吗");
		Button btn_cancle = (Button) deleteDialog
				.findViewById(R.id.save_cancle);
		Button btn_enter = (Button) deleteDialog
				.findViewById(R.id.save_enter);
		btn_enter.setText("确定");
		// Both listeners receive this activity and the dialog; the dialog is already showing when
		// they are attached.
		btn_enter.setOnClickListener(new DeleteConfirmListener(this, dialog));
		btn_cancle.setOnClickListener(new CancelDialogListener(this, dialog));
	}
	
	/**
	 * Checks run in order: photo uploaded first, then a non-empty name. Only the first failure is
	 * reported, e.g. with no photo and an empty name only the avatar toast appears and the name
	 * field gets no error. Job, phone and description may be empty, and a name of only spaces
	 * passes.
	 */
	public boolean validateInput() {
		boolean isValid = false;
		if (photoUrl == null) {
			ToastUtils.show(this, "成员头像不能为空");
		} else if ("".equals(nameView.getText().toString())) {
			nameView.setError("不能为空");
			nameView.requestFocus();
		} else {
			isValid = true;
		}
		return isValid;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 7 is the result code the picker returns along with a "path" extra. Any other result,
		// including RESULT_CANCELED, leaves the current avatar and photoUrl untouched.
		if (resultCode == 7) {
			try {
				String path = data.getStringExtra("path");
				// The util ImageUtils decodes a scaled-down bitmap, then the common ImageUtils
				// turns it into bytes. An OutOfMemoryError from a large picture gets its own
				// toast, separate from other failures.
				selectedBitmap = com.solteto.wozaijinan.util.ImageUtils.decodeScaledBitmap(path, 280, 1024 * 225);
				imageBytes = ImageUtils.bitmapToBytes(selectedBitmap);
				new UploadImageTask().execute(imageBytes);
			} catch (OutOfMemoryError err) {
				Toast.makeText(this, "图片太大了，内存溢出", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(this, "获取图片出错", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * One listener shared by the photo, save and delete views, which dispatches on the clicked
	 * view's id.
	 */
	class ClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.view_edit:
				Intent intent = new Intent(MyBusinessTeamEditActivity.this,
						SelectPicPopupWindow.class);
				intent.putExtra("index", 4);
				startActivityForResult(intent, 7);
				break;
			case R.id.member_edit_ok:
				if (validateInput()) {
					// A new task instance is created on each click because an AsyncTask can
					// execute only once.
					new UpdateMemberTask().execute();
				}

				break;
			case R.id.edit_btn:
				showDeleteDialog();
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Runs the image upload off the UI thread and applies the server's answer to the avatar and
	 * photoUrl on the UI thread.
	 */
	class UploadImageTask extends AsyncTask<byte[], Void, JSONObject> {

		ProgressDialog progressDialog;

		@Override
		protected JSONObject doInBackground(byte[]... params) {
			return uploadImage(params);
		}

		@Override
		protected void onPostExecute(JSONObject result) {

			handleUploadResult(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// progressDialog belongs to the task instance, so it is always null here and each run
			// builds a fresh dialog.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(
						MyBusinessTeamEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在上传图片...");
			}
			progressDialog.show();
		}

		protected JSONObject uploadImage(byte[]... params) {
			new FileResultApi();
			JSONObject resultObj = new JSONObject();
			List<NameValuePair> imagePairs = new ArrayList<NameValuePair>();
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				imagePairs.add(new BasicNameValuePair("sblx", "1"));
				imagePairs.add(new BasicNameValuePair("ver", "1.1"));
				imagePairs.add(new BasicNameValuePair("zone", AppConfig.cityZone));
				if (userInfo != null) {
					imagePairs.add(new BasicNameValuePair("uid",
							userInfo.getUid()));
					imagePairs.add(new BasicNameValuePair("token", userInfo
							.getToken()));
				} else {
					imagePairs.add(new BasicNameValuePair("uid", ""));
					imagePairs.add(new BasicNameValuePair("token", ""));
				}
				imagePairs.add(new BasicNameValuePair("filename", ""));
				// Only params[0] is sent. Base64.DEFAULT inserts a line break after every 76
				// output characters.
				imagePairs.add(new BasicNameValuePair("image", Base64.encodeToString(params[0], 0, params[0].length, Base64.DEFAULT)));
				imagePairs.add(new BasicNameValuePair("type", AppConfig.UPLOAD_TYPE));
				imagePairs.add(new BasicNameValuePair("oper", AppConfig.UPLOAD_OPER));
				// If anything above throws, null is returned so the result handler shows an error.
				resultObj = FileResultApi.requestRaw(imagePairs);
			} catch (Exception e) {
				e.printStackTrace();
				resultObj = null;
			}
			return resultObj;
		}

		/**
		 * retcode "1" shows the picked bitmap and stores the returned "filename" in photoUrl.
		 * retcode "0" clears the avatar but leaves photoUrl as it was, and any other retcode
		 * changes nothing. A missing key throws JSONException, which is only printed.
		 */
		protected void handleUploadResult(JSONObject result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				try {
					if ("0".equals(result.getString("retcode"))) {
						avatarImage.setImageBitmap(null);
					} else if ("1".equals(result.getString("retcode"))) {
						avatarImage.setImageBitmap(selectedBitmap);
						photoUrl = result.getString("filename");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(MyBusinessTeamEditActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	class DeleteMemberTask extends
			AsyncTask<Void, Void, ApiResult> {

		ProgressDialog progressDialog;

		@Override
		protected ApiResult doInBackground(Void... params) {
			return requestDelete(params);

		}

		@Override
		protected void onPostExecute(ApiResult result) {

			handleDeleteResult(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessTeamEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在删除成员...");
			}
			progressDialog.show();
		}

		/**
		 * Unlike the other requests, credentials come from the "user_pre" shared preferences keys
		 * "token" and "userid", each defaulting to an empty string. A JSON error returns null,
		 * which handleDeleteResult reports with result_null.
		 */
		protected ApiResult requestDelete(Void... params) {
			JSONObject requestObj = new JSONObject();
			try {
				requestObj.put("sblx", "1");
				requestObj.put("ver", "1.1");
				requestObj.put("zone", AppConfig.cityZone);
				requestObj.put("token", getSharedPreferences("user_pre",
						MODE_PRIVATE).getString("token", ""));
				requestObj.put("uid", getSharedPreferences("user_pre",
						MODE_PRIVATE).getString("userid", ""));
				// If the intent carries no memberId, JSONObject.put with a null value removes the
				// "id" key instead of sending it.
				requestObj.put("id", getIntent().getStringExtra("memberId"));
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				return null;
			}

			return DeleteMemberApi.request(requestObj);

		}

		/**
		 * Result code "1" toasts success and posts message 1; any other code toasts the server's
		 * message after the "请求失败" prefix.
		 */
		protected void handleDeleteResult(ApiResult result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getCode())) {
					ToastUtils.show(MyBusinessTeamEditActivity.this, "删除成功");
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
				} else {
					ToastUtils.show(MyBusinessTeamEditActivity.this,
							"请求失败 : " + result.getMessage());
				}
			} else {
				Toast.makeText(MyBusinessTeamEditActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}

	}

	class UpdateMemberTask extends AsyncTask<Void, Void, ApiResult> {

		ProgressDialog progressDialog;

		/**
		 * The list is a field, so requestUpdate appends to it. Because a task instance executes
		 * once, it holds exactly one request's pairs.
		 */
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		ApiResult applyResult = new ApiResult();

		@Override
		protected ApiResult doInBackground(Void... params) {
			return requestUpdate(params);

		}

		@Override
		protected void onPostExecute(ApiResult result) {

			handleUpdateResult(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessTeamEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("修改成员数据...");
			}
			progressDialog.show();
		}

		protected ApiResult requestUpdate(Void... params) {
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				nameValuePairs.add(new BasicNameValuePair("sblx", "1"));
				nameValuePairs.add(new BasicNameValuePair("ver", "1.1"));
				nameValuePairs.add(new BasicNameValuePair("zone",
						AppConfig.cityZone));
				if (userInfo != null) {
					nameValuePairs.add(new BasicNameValuePair("token", userInfo
							.getToken()));
					nameValuePairs.add(new BasicNameValuePair("uid", userInfo
							.getUid()));
				} else {
					nameValuePairs.add(new BasicNameValuePair("token", ""));
					nameValuePairs.add(new BasicNameValuePair("uid", ""));
				}
				nameValuePairs.add(new BasicNameValuePair("id",
						getIntent().getStringExtra("memberId")));
				// skillId comes from the "workroomid" preference and is empty if that key was
				// never saved.
				nameValuePairs.add(new BasicNameValuePair("skillId",
						getSharedPreferences("user_pre", MODE_PRIVATE)
								.getString("workroomid", "")));
				nameValuePairs.add(new BasicNameValuePair("name", nameView
						.getText().toString()));
				// photoUrl is non-null here because the click handler runs validateInput before
				// starting this task.
				nameValuePairs.add(new BasicNameValuePair("photo", photoUrl));
				nameValuePairs.add(new BasicNameValuePair("job", jobView
						.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("experience",
						memberInfo.getExperience()));
				nameValuePairs.add(new BasicNameValuePair("tel", telView
						.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("description", descView
						.getText().toString()));
				applyResult = UpdateMemberApi.request(nameValuePairs);
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				applyResult = null;
			}

			return applyResult;

		}

		/**
		 * Same outcome rules as handleDeleteResult: result code "1" toasts success and posts
		 * message 1; otherwise the server message or result_null is shown.
		 */
		protected void handleUpdateResult(ApiResult result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getCode())) {
					ToastUtils.show(MyBusinessTeamEditActivity.this, "修改成功");
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
				} else {
					ToastUtils.show(MyBusinessTeamEditActivity.this,
							"请求失败 : " + result.getMessage());
				}
			} else {
				Toast.makeText(MyBusinessTeamEditActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}

	}
	class LoadMemberTask extends AsyncTask<Void, Void, CaseItem> {

		ProgressDialog progressDialog;

		@Override
		protected CaseItem doInBackground(Void... params) {
			return requestMemberDetail(params);

		}

		@Override
		protected void onPostExecute(CaseItem result) {

			handleMemberDetail(result);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(MyBusinessTeamEditActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在加载数据...");
			}
			progressDialog.show();
		}

		/**
		 * Only uid and memberId identify the member being loaded; unlike update and delete, no
		 * token is sent.
		 */
		protected CaseItem requestMemberDetail(Void... params) {
			JSONObject requestObj = new JSONObject();
			userInfo = BaseApplication.getInstance().getUserInfo();
			try {
				requestObj.put("sblx", "1");
				requestObj.put("ver", "1.1");
				requestObj.put("zone", AppConfig.cityZone);
				if (userInfo != null) {
					requestObj.put("uid", userInfo.getUid());
				} else {
					requestObj.put("uid", "");
				}
				requestObj.put("memberId",
						getIntent().getStringExtra("memberId"));
			} catch (Exception e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				return null;
			}

			return MemberDetailApi.request(requestObj);

		}

		/**
		 * On result code "1", memberInfo is replaced before message 2 is posted, so the handler
		 * reads the newly loaded item. On failure memberInfo keeps the empty CaseItem from
		 * initDefaults.
		 */
		protected void handleMemberDetail(CaseItem result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (result != null) {
				if ("1".equals(result.getCode())) {
					memberInfo = result;
					Message message = handler.obtainMessage();
					message.what = 2;
					handler.sendMessage(message);
				} else {
					ToastUtils.show(MyBusinessTeamEditActivity.this,
							"请求失败 : " + result.getMessage());
				}
			} else {
				Toast.makeText(MyBusinessTeamEditActivity.this,
						R.string.result_null, Toast.LENGTH_LONG).show();
			}
		}

	}
	
	/**
	 * Works like the name check in validateInput but takes any EditText. Empty text sets the
	 * error, moves focus to the field and returns false; text of only spaces counts as filled.
	 */
	public boolean checkNotEmpty(EditText target) {
		boolean isValid = false;
		if ("".equals(target.getText().toString())) {
			target.setError("不能为空");
			target.requestFocus();
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Calls BaseActivity's onDestroy directly on this activity.
	 */
	public void destroyActivity() {
		super.onDestroy();
	}

}
