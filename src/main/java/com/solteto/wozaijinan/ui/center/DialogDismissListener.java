/*
 * Dialog button listener whose only action is dismissing the dialog that was clicked, whichever
 * button it is attached to.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final FriendsMessageActivity activity;

	DialogDismissListener(FriendsMessageActivity friendsMessageActivity) {
		this.activity = friendsMessageActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
