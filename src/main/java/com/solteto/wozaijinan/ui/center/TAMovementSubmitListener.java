/*
 * Sends the typed verification text with a friend request by starting the movement activity's
 * SendFriendRequestTask, then closes the input dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class TAMovementSubmitListener implements View.OnClickListener{
	final TAMovementActivity owner;
	final EditText input;
	final Dialog dialog;

	TAMovementSubmitListener(TAMovementActivity owner, EditText input, Dialog dialog) {
		this.owner = owner;
		this.input = input;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The text is read before the dialog is dismissed, and an empty string is still sent.
		String verify = input.getText().toString();
		owner.new SendFriendRequestTask().execute(verify);
		dialog.dismiss();
	}
}
