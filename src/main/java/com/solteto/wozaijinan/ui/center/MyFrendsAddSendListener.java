/*
 * Starts a SubmitFriendTask with the dialog text, read at tap time, as its single argument, then
 * dismisses the dialog; each tap starts another task.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class MyFrendsAddSendListener implements View.OnClickListener {

	final MyFrendsAddActivity activity;
	final EditText text;
	final Dialog dialog;

	MyFrendsAddSendListener(MyFrendsAddActivity activity, EditText text, Dialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.new SubmitFriendTask().execute(new String[]{text.getText().toString()});
		dialog.dismiss();
	}
}
