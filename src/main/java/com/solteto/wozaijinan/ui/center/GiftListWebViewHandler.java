/*
 * Handles messages for the gift web view screen. A message with what 10086 carries a string, which
 * is stored as the activity's extraUrl and passed to a SubmitPlatformTask. All other codes are
 * ignored.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class GiftListWebViewHandler extends Handler {

	final GiftListWebViewActivity activity;

	GiftListWebViewHandler(GiftListWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10086:
				activity.extraUrl = (String)msg.obj;
				new SubmitPlatformTask().execute(activity.extraUrl);
				break;
			default:
				break;
		}
	}
}
