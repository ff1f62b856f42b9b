/*
 * Click handler that only dismisses the dialog it was built with, whichever view was clicked.
 */
package com.solteto.wozaijinan.util;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	
	final CustomDialog dialog;
	
	/**
	 * 
	 * @param dialog
	 *            要关闭的对话框
	 */
	DialogDismissListener(CustomDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
