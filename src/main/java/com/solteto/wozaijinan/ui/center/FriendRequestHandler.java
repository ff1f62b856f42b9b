/*
 * Main-thread handler that turns messages into fragment tasks. Code 259 declines and code 260
 * accepts the request at the row index in msg.obj, and code 458 deletes the message whose id is in
 * selectedMsgId.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

class FriendRequestHandler extends Handler {

	final FriendRequestFragment fragment;

	FriendRequestHandler(FriendRequestFragment friendRequestFragment) {
		this.fragment = friendRequestFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 259:
			int position = (int) msg.obj;
			// accepting must be set before the task completes, because onReplyFinished reads it to
			// choose status 2 or 1.
			fragment.accepting = false;
			fragment.new FriendReplyTask(position).execute(position, 2);
			break;
		case 260:
			int index = (int) msg.obj;
			fragment.accepting = true;
			fragment.new FriendReplyTask(index).execute(index, 1);
			break;
		case 458:
			fragment.new FriendMessageDeleteTask(fragment.selectedMsgId).execute();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
