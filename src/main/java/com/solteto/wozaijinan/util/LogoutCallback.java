/*
 * EMCallBack that writes the result of a chat logout to the debug log under ImLoginManager.logTag;
 * progress calls do nothing.
 */
package com.solteto.wozaijinan.util;

import android.util.Log;

import com.easemob.EMCallBack;

/**
 * 退出聊天账号的结果，只记录日志
 */
class LogoutCallback implements EMCallBack {
	final ImLoginManager owner;

	LogoutCallback(ImLoginManager parent) {
		owner = parent;
	}

	@Override
	public void onError(int code, String message) {
		// The error code is left out of the log; only the message is written.
		Log.d(ImLoginManager.logTag, " logout error " + message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		Log.d(ImLoginManager.logTag, " logout success");
	}
}
