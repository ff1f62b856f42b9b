/*
 * Receives a command message broadcast. When the message carries a non-empty "friend_imid"
 * attribute, it asks the activity's chat helper to handle a friend request for the logged-in user.
 */
package com.solteto.wozaijinan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.wozaijinan.BaseApplication;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

class FriendRequestReceiver extends BroadcastReceiver
{

	final MainActivity activity;

	FriendRequestReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String messageid = intent.getStringExtra("msgid");
		// The intent must carry an EMMessage under "message" whose body is a CmdMessageBody, or
		// the cast fails.
		EMMessage message = (EMMessage) intent.getParcelableExtra("message");
		CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
		String action = cmdMsgBody.action;
		try {
			// A failure to read the attribute is caught below and only logged; an empty value is
			// ignored.
			String friendImId = message.getStringAttribute("friend_imid");
			if (!"".equals(friendImId)) {
				activity.chatHelper.handleFriendRequest(BaseApplication.getInstance().getUserInfo().getUserId(), friendImId);
			}
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}

}
