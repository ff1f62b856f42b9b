/*
 * On what 10086, stores msg.obj as the activity's lastUrl string and starts a SubmitPlatformTask
 * with it; every other code is ignored.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class WebMessageHandler extends Handler{
	final GiftWebViewActivity activity;
	
	WebMessageHandler(GiftWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10086:
			activity.lastUrl = (String) msg.obj;
			new SubmitPlatformTask().execute(activity.lastUrl);
			break;
		default:
			break;
		}
	}
}
