/*
 * Links two login check boxes. Checking the watched box checks both remember-password and
 * auto-login, and unchecking it clears both, so the two always end in the same state.
 */
package com.solteto.wozaijinan.ui.center;

import android.widget.CompoundButton;

class LoginCheckBoxLinkListener implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	LoginCheckBoxLinkListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.rememberCheck.setChecked(true);
			activity.autoLoginCheck.setChecked(true);
		} else {
			activity.autoLoginCheck.setChecked(false);
			activity.rememberCheck.setChecked(false);
		}
	}
}
