/*
 * Login button of a personal center dialog. It opens the login screen for a result with request
 * code 9, then dismisses the dialog, so the activity hears back when login finishes.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class MyCenterLoginListener implements android.view.View.OnClickListener {

	final MyCenterActivity activity;

	final CustomDialog dialog;

	MyCenterLoginListener(MyCenterActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, 9);
		dialog.dismiss();
	}
}
