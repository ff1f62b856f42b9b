/*
 * Resets a password with a phone verification code. Requesting a code starts GetSmsService with
 * the phone, type "3" and a send way. The service reports back through the handler set in
 * onCreate: what 1 starts the countdown runnable, and anything else re-enables the button and
 * shows the message. An SmsObserver registered on the SMS content URI is handed the code field and
 * is unregistered in onDestroy. Submitting checks the three fields, then sends them with the
 * password hashed by md5.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.api.BaseResultRequest;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.CryptoUtil;
import com.solteto.wozaijinan.common.PhoneValidator;
import com.solteto.wozaijinan.data.BaseResult;
import com.solteto.wozaijinan.service.GetSmsService;
import com.solteto.wozaijinan.util.SmsObserver;
import com.solteto.wozaijinan.util.ToastUtils;

import org.json.JSONObject;

/**
 * 重置密码
 * 
 */
public class ForgotPasswordActivity extends BaseActivity {
	private TextView titleView;
	private EditText phoneInput;
	private EditText smsCodeInput;
	private EditText passwordInput;
	LinearLayout voiceCodeLayout;
	TextView voiceCodeView;
	Button smsButton;
	private SmsCountdownHandler smsHandler;
	private SmsObserver observer;
	ProgressDialog progressDialog;
	Handler timerHandler;
	int countdownSeconds = 60;
	private View.OnClickListener clickListener = new ForgotPasswordSendCodeListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_forgot_password);
		smsHandler = new SmsCountdownHandler();
		// The service holds this handler statically, so it must be set before any code request.
		GetSmsService.setHandler(smsHandler);
		timerHandler = new Handler();
		initViews();
		observer = new SmsObserver(this, new Handler(), smsCodeInput);
		this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, observer);
	}

	public void initViews() {
		titleView = (TextView) findViewById(R.id.titlename_txt);
		titleView.setText("忘记密码");
		phoneInput = (EditText) findViewById(R.id.edit_phone);
		passwordInput=(EditText)findViewById(R.id.edit_password);
		smsCodeInput = (EditText) findViewById(R.id.phone_sms_edit);
		smsButton = (Button) findViewById(R.id.phone_sms_btn);
		smsButton.setOnClickListener(clickListener);
		voiceCodeLayout = (LinearLayout) findViewById(R.id.voice_code_layout);
		voiceCodeView = (TextView) findViewById(R.id.get_voice_code);
		voiceCodeView.setOnClickListener(clickListener);
	}

	public void requestSmsCode(String sendWay) {
		// An invalid number only shows an error; otherwise the button stays disabled and grey
		// until SmsCountdownHandler re-enables it.
		if (!PhoneValidator.isValidPhone(phoneInput.getText().toString())) {
			phoneInput.setError(getString(R.string.phone_error));
			phoneInput.requestFocus();
		} else {
			smsButton.setEnabled(false);
			smsButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_12_gray));
			Intent service = new Intent(ForgotPasswordActivity.this,
					GetSmsService.class);
			service.putExtra("phonenumber", phoneInput.getText().toString());
			service.putExtra("type", "3");
			service.putExtra("sendway", sendWay);
			startService(service);
		}
	}

	/**
	 * Its View parameter lets a layout bind it as an onClick handler.
	 */
	public void forgotPwd(View v) {
		if(validateInputs()) {
			new ResetPasswordTask().execute();
		}
	}

	/**
	 * Checks phone, code and password in that order; it toasts and focuses the first one that is
	 * blank after trimming.
	 */
	public boolean validateInputs() {
		boolean validated = false;
		if ("".equals(phoneInput.getText().toString().trim())) {
			ToastUtils.show(this, "手机号码不能为空");
			phoneInput.requestFocus();
		} else if ("".equals(smsCodeInput.getText().toString().trim())) {
			ToastUtils.show(this, "验证码不能为空");
			smsCodeInput.requestFocus();
		} else if ("".equals(passwordInput.getText().toString().trim())) {
			ToastUtils.show(this, "密码不能为空");
			passwordInput.requestFocus();
		} else {
			validated = true;
		}
		return validated;
	}
	
	private class ResetPasswordTask extends AsyncTask<Void,Integer,BaseResult> {

		@Override
		protected void onPreExecute() {
			if(progressDialog == null) {
				progressDialog = new ProgressDialog(ForgotPasswordActivity.this);
				progressDialog.setMessage("正在重置密码，请稍后...");
			}
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected BaseResult doInBackground(Void... params) {
			BaseResult result = null;
			try {
				JSONObject request = new JSONObject();
				request.put("sblx", "1");
				request.put("ver", "5.4");
				request.put("zone", AppConfig.cityZone);
				request.put("tel", phoneInput.getText());
				request.put("verifycode", smsCodeInput.getText());
				// Only the md5 hash of the password is sent.
				request.put("password", CryptoUtil.md5(passwordInput.getText().toString()));
				result = BaseResultRequest.fetchResult(request);
			} catch(Exception e) {
				
			}
			return result;
		}

		@Override
		protected void onPostExecute(BaseResult result) {
			handleResult(result);
			super.onPostExecute(result);
		}
		
		/**
		 * The dialog is dismissed only if it exists and is showing; a retcode string "1" means
		 * success and closes the screen.
		 */
		protected void handleResult(BaseResult result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (result == null) {
				Toast.makeText(ForgotPasswordActivity.this, R.string.result_null,
						Toast.LENGTH_LONG).show();
			} else {
				if ("1".equals(result.getRetcode())) {
					Toast.makeText(ForgotPasswordActivity.this, "密码重置成功",
							Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(ForgotPasswordActivity.this, "密码重置失败 : "+result.getRetmsg(),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	
	Runnable countdownTask = new ForgotPasswordCountdownTask(this);

	final class SmsCountdownHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 1 schedules countdownTask after 100 ms; any other value ends the wait, and
			// msg.obj + "" shows "null" when no object was sent.
			if (msg.what == 1) {
				timerHandler.postDelayed(countdownTask, 100);
			} else {
				smsButton.setEnabled(true);
				smsButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btn_12));
				Toast.makeText(ForgotPasswordActivity.this, msg.obj + "",
						Toast.LENGTH_LONG).show();
			}
		}
	}



	@Override
	protected void onDestroy() {
		progressDialog = null;
		// Drops a pending countdown so it cannot run after the activity is gone, and releases the
		// SMS observer registered in onCreate.
		timerHandler.removeCallbacks(countdownTask);
		getContentResolver().unregisterContentObserver(observer);
		super.onDestroy();
	}
	
	public int parseIntOrZero(String value) {
		// null, "" and "0" give 0; other strings go to Integer.parseInt, e.g. "42" gives 42, while
		// non-numeric text throws NumberFormatException.
		return value != null && !"".equals(value) && !"0".equals(value) ? Integer.parseInt(value) : 0;
	}
}
