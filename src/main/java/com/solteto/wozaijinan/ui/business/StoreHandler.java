package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class StoreHandler extends Handler {

	final ProductDetailsStoreActivity activity;

	StoreHandler(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Message 10086 carries share text in obj, which is stored and submitted. All other
		// messages are ignored.
		case 10086:
			activity.pendingText = (String) msg.obj;
			new SubmitPlatformTask().execute(activity.pendingText);
			break;
		}
		super.handleMessage(msg);
	}

}
