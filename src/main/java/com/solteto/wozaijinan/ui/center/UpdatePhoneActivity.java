/*
 * Lets a signed-in user change the account phone number in two steps: request a verification code
 * for the typed number, then submit that number with the code. requestSmsCode records the number
 * in phone and starts GetSmsService, which reports back through ResultHandler; that handler either
 * starts the countdown runnable or re-enables the code button. Submitting runs SubmitTask, which
 * posts phone, smsCode and the stored credentials to the update API off the main thread, then maps
 * the returned status to a toast, a saved preference and an activity result.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.ResultStatusParser;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.service.GetSmsService;
import com.solteto.wozaijinan.util.CommonTools;
import com.solteto.wozaijinan.util.ToastUtils;

import org.json.JSONObject;

public class UpdatePhoneActivity extends BaseActivity implements
        OnClickListener {
	private Context context = null;

	private EditText phoneInput = null;
	private EditText smsCodeInput = null;
	Button smsButton = null;
	private Button updateButton = null;
	private Button backButton = null;
	private TextView titleView = null;
	private TextView voiceCodeView;
	/**
	 * Holds the number a code was last requested for; it stays empty until requestSmsCode passes
	 * its checks, and submission compares the current input against it.
	 */
	private String phone = "";
	private String smsCode = "";
	int countdown = 60;
	Handler uiHandler;

	private ProgressDialog progressDialog = null;

	private ResultHandler resultHandler;

	LinearLayout voiceCodeLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatephone);
		context = UpdatePhoneActivity.this;

		resultHandler = new ResultHandler();
		// The service is given this activity's handler before any request is made, so its replies
		// reach ResultHandler on this thread.
		GetSmsService.setHandler(resultHandler);
		uiHandler = new Handler();

		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("修改手机号码");

		phoneInput = (EditText) findViewById(R.id.check_pwd_input);
		smsCodeInput = (EditText) findViewById(R.id.check_sms_edit);
		smsButton = (Button) findViewById(R.id.check_sms_btn);
		smsButton.setOnClickListener(this);

		voiceCodeLayout = (LinearLayout) findViewById(R.id.voice_code_layout);
		voiceCodeView = (TextView) findViewById(R.id.get_voice_code);
		voiceCodeView.setOnClickListener(this);
		updateButton = (Button) findViewById(R.id.check_update_btn);
		updateButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;

		case R.id.get_voice_code:
			requestSmsCode("voice");
			break;

		case R.id.check_sms_btn:
			requestSmsCode("sms");
			break;

		case R.id.check_update_btn:
			String phoneNum = phoneInput.getText().toString();
			smsCode = smsCodeInput.getText().toString();
			if ("".equals(phoneNum)) {
				ToastUtils.show(UpdatePhoneActivity.this, "请输入手机号");
			} else if ("".equals(smsCode)) {
				ToastUtils.show(UpdatePhoneActivity.this, "请输入验证码");
			} else if (!phoneNum.equals(phone)) {
				ToastUtils.show(UpdatePhoneActivity.this, "手机号已变更");
			} else if (!CommonTools.isValidPhoneNumber(phone)) {
				ToastUtils.show(UpdatePhoneActivity.this, "手机号格式不正确，请修改");
			} else {
				new SubmitTask().execute();
			}
			break;
		}
	}

	/**
	 * 获取验证码（短信或语音）
	 * 
	 * @param sendway 发送方式
	 */
	public void requestSmsCode(String sendway) {
		phone = phoneInput.getText().toString();
		if ("".equals(phone)) {
			ToastUtils.show(UpdatePhoneActivity.this, "请输入手机号");
		} else if (!CommonTools.isValidPhoneNumber(phone)) {
			ToastUtils.show(UpdatePhoneActivity.this, "手机号格式不正确，请修改");
		} else {
			// The button stays disabled until the service reports back; ResultHandler re-enables
			// it only on a reply other than 1.
			smsButton.setEnabled(false);
			smsButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_12_gray));
			Intent intent = new Intent(UpdatePhoneActivity.this,
					GetSmsService.class);
			intent.putExtra("phonenumber", phone);
			// The fixed type "2" goes to GetSmsService next to the number and the chosen send way
			// ("sms" or "voice").
			intent.putExtra("type", "2");
			intent.putExtra("sendway", sendway);
			startService(intent);
		}
	}

	Runnable countdownTask = new CountdownRunnable(this);

	/**
	 * A what of 1 starts the countdown runnable after 100 ms. Any other value restores the button
	 * and shows msg.obj as a long toast; the "" + prefix turns a null obj into the text "null"
	 * rather than failing.
	 */
	final class ResultHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int type = msg.what;
			switch (type) {
			case 1:
				uiHandler.postDelayed(countdownTask, 100);
				break;

			default:
				smsButton.setEnabled(true);
				smsButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btn_12));
				Toast.makeText(UpdatePhoneActivity.this, "" + msg.obj, Toast.LENGTH_LONG)
						.show();
			}

		}

	}

	class SubmitTask extends AsyncTask<Void, Void, ApiResult2> {

		@Override
		protected void onPreExecute() {
			// The dialog is built lazily and cannot be cancelled, so the user cannot interact
			// until handleResult dismisses it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("正在提交数据...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected ApiResult2 doInBackground(Void... params) {

			return submit(params);
		}

		@Override
		protected void onPostExecute(ApiResult2 result) {

			handleResult(result);
		}

		/**
		 * Runs on a background thread and reads phone and smsCode, which onClick set on the UI
		 * thread before calling execute. Any exception, from JSON building or the request, is
		 * logged, and null is returned.
		 */
		protected ApiResult2 submit(Void... params) {
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			ApiResult2 result = null;
			try {
				JSONObject jo = new JSONObject();
				jo.put("sblx", "1");
				jo.put("ver", "5.4");
				jo.put("zone", AppConfig.cityZone);
				// With no stored user, the request still goes out, with an empty uid and token and
				// the MD5 of an empty password.
				if (user != null) {
					jo.put("uid", user.getUid());
					jo.put("token", user.getToken());
					jo.put("password", CryptoUtil.md5(user.getPassword()));
				} else {
					jo.put("uid", "");
					jo.put("token", "");
					jo.put("password", CryptoUtil.md5(""));
				}
				jo.put("tel", phone);
				jo.put("verifycode", smsCode);

				result = ResultStatusParser.fetchResultStatus(
						AppConfig.userUpdateTelApi, jo);
			} catch (Exception e) {
				Log.e("CollectDataTask", String.valueOf(e.getMessage()));
			}
			return result;
		}

		/**
		 * A null result from submit leads to the network-error toast. Status "1" is success, "0",
		 * "2" and "3" each get their own message, "401" is handed to AppUtils.handleUnauthorized,
		 * and any other status gets a generic retry message.
		 */
		protected void handleResult(ApiResult2 result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Clearing the field makes the next SubmitTask create a fresh dialog.
				progressDialog = null;
			}
			if (result != null) {
				String status = result.getStatus();
				if ("1".equals(status)) {
					ToastUtils.show(context, "手机号修改成功");

					// On success the new number is stored under "telephone" in the "user_pre"
					// preferences and also returned to the caller as the "phone" extra on the
					// launching intent.
					SharedPreferences sp = getSharedPreferences("user_pre",
							Context.MODE_PRIVATE);
					Editor editor = sp.edit();
					editor.putString("telephone", phone);
					editor.commit();

					Intent intent = getIntent();
					intent.putExtra("phone", phone);
					UpdatePhoneActivity.this.setResult(RESULT_OK, intent);
					UpdatePhoneActivity.this.finish();
				} else if ("0".equals(status)) {
					ToastUtils.show(context, "密码不正确");
				} else if ("2".equals(status)) {
					ToastUtils.show(context, "手机号已存在");
				} else if ("3".equals(status)) {
					ToastUtils.show(context, "验证码不正确");
				} else if ("401".equals(status)) {
					AppUtils.handleUnauthorized(context, "");
				} else {
					ToastUtils.show(context, "修改失败，请重试");
				}
			} else {
				ToastUtils.show(context, "网络异常，请重试");
			}
			super.onPostExecute(result);
		}

	}
}
