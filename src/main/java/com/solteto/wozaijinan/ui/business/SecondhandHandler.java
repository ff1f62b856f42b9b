package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class SecondhandHandler extends Handler {

	final ProductDetailsSecondhandActivity activity;

	SecondhandHandler(ProductDetailsSecondhandActivity a) {
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10086: {
			// The cast throws ClassCastException if obj is not a String.
			activity.pendingText = (String) msg.obj;
			new SubmitPlatformTask().execute(activity.pendingText);
		}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
