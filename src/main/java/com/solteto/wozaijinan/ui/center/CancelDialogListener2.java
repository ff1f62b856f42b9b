/*
 * Closes the delete-message confirmation dialog when its cancel button is tapped, leaving the
 * message list as it was.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class CancelDialogListener2 implements View.OnClickListener{
	final ProductMessageFragment2 owner;
	final CustomDialog dialog;

	CancelDialogListener2(ProductMessageFragment2 owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
