/*
 * Lets the signed-in user change their password. initViews binds the three password fields and
 * gives both buttons one shared listener. ChangePassTask sends MD5 digests of the old and new
 * passwords, along with the current user's uid, username and token, through RegisterParser on a
 * background thread. On retcode "1" the new typed password is saved under loginpass in the
 * user_pre preferences and returned to the caller in the pass extra with RESULT_OK, and the screen
 * closes. Any other outcome only shows a toast.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.RegisterParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

/**
 * 修改密码界面
 */
public class AlertPassActivity extends BaseActivity {
	EditText oldPassEdit;
	EditText newPassEdit;
	EditText confirmPassEdit;
	private Button alertButton, backButton;
	private TextView titleView;
	/**
	 * A single listener instance serves both the alert button and the back button, as wired in
	 * initViews.
	 */
	private View.OnClickListener clickListener = new AlertPassClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_center_alert_pass);
		// initViews must run after setContentView, because findViewById searches the inflated
		// layout and would return null before it exists.
		initViews();
	}

	public void initViews() {
		oldPassEdit = (EditText) findViewById(R.id.edit_oldpass);
		newPassEdit = (EditText) findViewById(R.id.edit_newpass);
		confirmPassEdit = (EditText) findViewById(R.id.edit_confirmpass);
		alertButton = (Button) findViewById(R.id.btn_alert);
		backButton = (Button) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("修改密码");
		alertButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	}

	/**
	 * The String arguments reach requestChange but are never read there; the request takes its
	 * input directly from the edit fields.
	 */
	class ChangePassTask extends AsyncTask<String, Void, ApiResult2> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled, so it stays up until showResult dismisses it and
			// sets it to null.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(AlertPassActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在修改密码...");
			}
			progressDialog.show();
		}

		protected ApiResult2 requestChange(String... args) {
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject json = new JSONObject();
				json.put("sblx", "1");
				json.put("ver", "5.4"); // 版本
				json.put("zone", AppConfig.cityZone);
				// With no user info, empty strings are sent, so the uid, username and token keys
				// are present in every request.
				if (user != null) {
					json.put("uid", user.getUid());
					json.put("username", user.getUsername());
					json.put("token", user.getToken());
				} else {
					json.put("uid", "");
					json.put("username", "");
					json.put("token", "");
				}
				// Both passwords are hashed with CryptoUtil.md5 before being placed in the JSON,
				// so the request carries digests rather than the typed text.
				json.put("pwd", CryptoUtil.md5(oldPassEdit.getText().toString()));
				json.put("newpwd", CryptoUtil.md5(newPassEdit.getText().toString()));

				result = RegisterParser.requestRegister(json);// 获取数据
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected ApiResult2 doInBackground(String... args) {
			return requestChange(args);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {
			showResult(result);
		}

		/**
		 * Dismisses and clears the dialog first. Retcode "1" is the only branch that saves,
		 * returns and finishes; "2" and every other code just show the server's retmsg.
		 */
		protected void showResult(ApiResult2 result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}

			if (result != null) {
				if ("1".equals(result.getRetcode())) {

					Toast.makeText(getApplicationContext(), result.getRetmsg(), Toast.LENGTH_SHORT).show();
					SharedPreferences.Editor editor = getSharedPreferences("user_pre", MODE_PRIVATE).edit();
					// The plain new password is stored here, not its digest, so later reads of
					// loginpass get the typed value.
					editor.putString("loginpass", newPassEdit.getText().toString());
					editor.commit();
					// The launching intent is reused as the result data, so its existing extras
					// travel back along with pass.
					Intent intent = getIntent();
					intent.putExtra("pass", newPassEdit.getText().toString());
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else if ("2".equals(result.getRetcode())) {
					Toast.makeText(getApplicationContext(), result.getRetmsg(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), result.getRetmsg(), Toast.LENGTH_SHORT).show();

				}
			} else {
				Toast.makeText(getApplicationContext(), R.string.result_null, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
