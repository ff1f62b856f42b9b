/*
 * Cancel button of a store management dialog. It dismisses the dialog it was built with, starts no
 * task and leaves the activity's state unchanged.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class ManageStoreCancelListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	final CustomDialog dialog;

	ManageStoreCancelListener(ManageStoreActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
