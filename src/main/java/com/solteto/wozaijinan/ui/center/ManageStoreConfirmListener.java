/*
 * Confirm button of a store management dialog that runs one of two tasks on the given name. Type 0
 * starts AdInfoTask and any other type starts DeleteMerchantTask.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class ManageStoreConfirmListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	final int type;
	final String name;
	final CustomDialog dialog;

	ManageStoreConfirmListener(ManageStoreActivity activity, int type, String name, CustomDialog dialog) {
		this.activity = activity;
		this.type = type;
		this.name = name;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (type == 0) {
			activity.new AdInfoTask().execute(name);
		} else {
			activity.new DeleteMerchantTask().execute(name);
		}
		// The dialog is dismissed after either task has started, so it closes whichever branch
		// ran.
		dialog.dismiss();
	}
}
