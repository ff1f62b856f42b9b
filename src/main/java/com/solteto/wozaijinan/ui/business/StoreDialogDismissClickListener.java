package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class StoreDialogDismissClickListener implements View.OnClickListener {

	final ProductDetailsStoreActivity activity;
	final CustomDialog dialog;

	StoreDialogDismissClickListener(ProductDetailsStoreActivity a, CustomDialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog and does nothing else.
		dialog.dismiss();
	}

}
