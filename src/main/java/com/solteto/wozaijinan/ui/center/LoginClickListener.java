/*
 * Dispatches clicks on the login screen by view id. The login button checks the input and starts
 * the activity's LoginTask, and the back button calls onBackPress. Two text links open the
 * forgotten-password and registration screens, and unknown ids do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;

class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_dl:
				// Both fields must be non-empty. The text is not trimmed, so text made only of
				// spaces counts as filled.
				if (!"".equals(activity.usernameEdit.getText().toString())
						&& !"".equals(activity.passwordEdit.getText().toString())) {
					// Network state is checked before the task starts, so no login request is made
					// while offline.
					if (AppUtils.isNetworkConnected(activity)) {
						// Username and password are passed in that order as the task's two
						// arguments.
						activity.new LoginTask().execute(activity.usernameEdit.getText().toString(),
								activity.passwordEdit.getText().toString());
					} else {
						Toast.makeText(activity.getApplicationContext(), "网络无连接，请重试", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(activity, "请填写全部信息", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.back_btn:
				activity.onBackPress();
				break;
			case R.id.lost_pass_txt:
				//忘记密码
				Intent forgotIntent = new Intent(activity, ForgotPasswordActivity.class);
				activity.startActivity(forgotIntent);
				break;
			case R.id.reg_textview:
				Intent intent = new Intent(activity, RegistrationActivity.class);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
	}
}
