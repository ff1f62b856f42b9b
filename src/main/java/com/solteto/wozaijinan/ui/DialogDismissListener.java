/*
 * Closes the given CustomDialog when the view this listener is attached to is clicked.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class DialogDismissListener implements View.OnClickListener
{
	final MainActivity activity;

	/**
	 * The dialog this listener dismisses, fixed at construction.
	 */
	final CustomDialog dialog;

	DialogDismissListener(MainActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
