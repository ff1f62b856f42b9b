/*
 * EMCallBack that only writes a debug log line on success or error; progress calls do nothing and
 * the held activity is not touched.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 好友删除通知(CMD消息)的发送结果，只记录日志
 */
class SendCommandCallback implements EMCallBack {
	final MyFriendsActivity activity;

	SendCommandCallback(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		Log.d("MyFriendsActivity", "friend_dele sent");
	}

	@Override
	public void onError(int code, String message) {
		// The error code is left out of the log; only the message is written.
		Log.d("MyFriendsActivity", "friend_dele error " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
