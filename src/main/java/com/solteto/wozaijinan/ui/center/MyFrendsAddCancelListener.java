/*
 * Closes the add-friend dialog it was built with, so no friend request is sent.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;

class MyFrendsAddCancelListener implements View.OnClickListener {

	final MyFrendsAddActivity activity;
	final Dialog dialog;

	MyFrendsAddCancelListener(MyFrendsAddActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
