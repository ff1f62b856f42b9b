package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.LoginActivity;
import com.solteto.wozaijinan.util.CustomDialog;

class StoreLoginDialogClickListener implements View.OnClickListener {

	final ProductDetailsStoreActivity activity;
	final CustomDialog dialog;

	StoreLoginDialogClickListener(ProductDetailsStoreActivity a, CustomDialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		// The login result returns to onActivityResult with request code 9. The dialog closes
		// after the launch.
		activity.startActivityForResult(intent, 9);
		dialog.dismiss();
	}

}
