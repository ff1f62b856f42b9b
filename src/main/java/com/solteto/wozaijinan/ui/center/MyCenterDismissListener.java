/*
 * Dismiss handler for a personal center dialog. Closing the dialog given at construction is all it
 * does.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class MyCenterDismissListener implements android.view.View.OnClickListener {

	final MyCenterActivity activity;

	final CustomDialog dialog;

	MyCenterDismissListener(MyCenterActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
