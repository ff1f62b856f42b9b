/*
 * Handles the sign-in button of a dialog: it opens the login screen for a result under request
 * code 9, so the result comes back to this activity with that code, and then it closes the dialog.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.util.CustomDialog;

class LoginDialogClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;
	final CustomDialog dialog;

	LoginDialogClickListener(ProductDetailsActivity activity, CustomDialog dialog) {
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
