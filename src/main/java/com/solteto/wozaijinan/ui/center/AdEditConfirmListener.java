package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class AdEditConfirmListener implements View.OnClickListener {

	final AdEditActivity activity;
	final CustomDialog dialog;

	AdEditConfirmListener(AdEditActivity act, CustomDialog dialog) {
		this.activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Each tap starts a new DeleteAdTask, then closes the CustomDialog.
		activity.new DeleteAdTask().execute();
		dialog.dismiss();
	}
}
