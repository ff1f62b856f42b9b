/*
 * Dismisses the dialog whose button was pressed and starts no task, so nothing is deleted.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class MyCenterPublishCancelListener implements DialogInterface.OnClickListener {

	final MyCenterPublishActivity activity;

	MyCenterPublishCancelListener(MyCenterPublishActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
