/*
 * Chat login callback that turns the outcome into handler messages. It sends 356 after a
 * successful login once groups and conversations are loaded, and also for error code -1024. It
 * sends 357 for any other error.
 */
package com.solteto.wozaijinan.util;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class LoginCallback implements EMCallBack {
	final ImLoginManager owner;

	LoginCallback(ImLoginManager parent) {
		owner = parent;
	}

	@Override
	public void onError(int code, String message) {
		// -1024 posts the same 356 as success, so it also triggers the friend sync.
		if (code == -1024) {
			owner.handler.sendEmptyMessage(356);
		} else {
			Log.d(ImLoginManager.logTag, " login error " + message);
			owner.handler.sendEmptyMessage(357);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		// If loading groups or conversations throws, 357 is sent instead of 356.
		try {
			// Both loads finish before 356 is posted, so the friend sync starts only after local
			// chat data is loaded.
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			owner.handler.sendEmptyMessage(356);
		} catch (Exception e) {
			e.printStackTrace();
			owner.handler.sendEmptyMessage(357);
		}
	}
}
