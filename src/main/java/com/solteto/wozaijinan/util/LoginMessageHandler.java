/*
 * Handler for login results that starts a friend-list load on message 356. Code 357 and every
 * other code are ignored.
 */
package com.solteto.wozaijinan.util;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler extends Handler {
	final ImLoginManager owner;

	LoginMessageHandler(ImLoginManager parent) {
		owner = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// IM login finished: load the friend list
		case 356:
			// The inner-class instance is bound to this manager, so it shares the manager's
			// context, user field and chat helper.
			owner.new FriendsLoadTask().execute();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
