/*
 * Dismisses the confirmation dialog stored on the order-detail activity, reaching it through the
 * password dialog listener's holder.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class PasswordDialogCancelListener implements View.OnClickListener {

	final MyCenterOrderDetailPasswordDialogListener dialogListener;

	PasswordDialogCancelListener(MyCenterOrderDetailPasswordDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		dialogListener.holder.activity.confirmDialog.dismiss();
	}
}
