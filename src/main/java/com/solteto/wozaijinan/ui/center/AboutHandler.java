/*
 * Resets the static AboutActivity.clickCount to zero whenever any message arrives, whatever the
 * message holds.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

class AboutHandler extends Handler {

	final AboutActivity activity;
	
	AboutHandler(AboutActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		AboutActivity.clickCount = 0;
	}
	
}
