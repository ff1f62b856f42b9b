/*
 * Closes a dialog shown by the movement activity when the bound view is clicked.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener{
	final TAMovementActivity owner;
	final Dialog dialog;

	DismissDialogListener(TAMovementActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}

}
