package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class AddFriendConfirmListener implements DialogInterface.OnClickListener {
	final FriendsMessageActivity activity;
	final String remark;

	AddFriendConfirmListener(
			FriendsMessageActivity friendsMessageActivity, String remark) {
		this.activity = friendsMessageActivity;
		this.remark = remark;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Adds remark to msgIds, then DeleteMessagesTask works on the whole selection, not
		// just this entry.
		activity.msgIds.add(remark);
		activity.new DeleteMessagesTask().execute();
	}
}
