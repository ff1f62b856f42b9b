/*
 * Keeps the remember-password box in line with the watched box. Checking the watched box checks
 * remember, and unchecking it clears both remember and auto-login.
 */
package com.solteto.wozaijinan.ui.center;

import android.widget.CompoundButton;

class LoginCheckBoxListener implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	LoginCheckBoxListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {//记住密码和自动登录的关系，记住了 才能自动登录
			activity.rememberCheck.setChecked(true);
		} else {
			// Clearing both boxes stops auto-login from staying on while remember is off.
			activity.rememberCheck.setChecked(false);
			activity.autoLoginCheck.setChecked(false);
		}
	}
}
