/*
 * Close button of a store management dialog. It only dismisses the dialog passed in at
 * construction, so no task or state change follows.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class ManageStoreCloseListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	final CustomDialog dialog;

	ManageStoreCloseListener(ManageStoreActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
	    dialog.dismiss();
	}
}
