/*
 * Dismiss handler for a store management dialog. Closing the dialog passed to the constructor is
 * its only effect, whichever view was clicked.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class ManageStoreDismissListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	final CustomDialog dialog;

	ManageStoreDismissListener(ManageStoreActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
