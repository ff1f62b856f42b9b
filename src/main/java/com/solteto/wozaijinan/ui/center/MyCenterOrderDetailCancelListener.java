/*
 * Only dismisses the dialog whose button was pressed, leaving the order and the activity
 * untouched.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class MyCenterOrderDetailCancelListener implements DialogInterface.OnClickListener {

	final MyCenterOrderDetailActivity activity;

	MyCenterOrderDetailCancelListener(MyCenterOrderDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
