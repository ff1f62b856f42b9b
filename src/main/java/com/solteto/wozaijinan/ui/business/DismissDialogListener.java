/*
 * Closes the dialog it was built with when the view is tapped; onClick touches only the dialog,
 * not the stored activity.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DismissDialogListener implements View.OnClickListener {

	final ProductDetailsActivity activity;
	final CustomDialog dialog;

	DismissDialogListener(ProductDetailsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
