/*
 * Closes the given custom dialog when its view is clicked, and changes nothing else on the ad edit
 * screen.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

/**  
 * 自定对话框取消
 */
class DialogDismissListener2 implements View.OnClickListener {
	final AdEditActivity activity;
	final CustomDialog dialog;
	DialogDismissListener2(AdEditActivity adEditActivity, CustomDialog dialog) {
		activity=adEditActivity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
