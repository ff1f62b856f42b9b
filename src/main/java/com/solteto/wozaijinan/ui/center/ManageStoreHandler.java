/*
 * Handles messages for the store screen. A message with what 10086 carries a string, which is
 * stored as the shop image URL and passed to a SubmitPlatformTask. Every message then goes on to
 * Handler's default handling.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class ManageStoreHandler extends Handler {

	final ManageStoreActivity activity;

	ManageStoreHandler(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10086:
				activity.shopImageUrl = (String)msg.obj;
				new SubmitPlatformTask().execute(activity.shopImageUrl);
				break;
			default:
				break;
		}
		super.handleMessage(msg);
	}
}
