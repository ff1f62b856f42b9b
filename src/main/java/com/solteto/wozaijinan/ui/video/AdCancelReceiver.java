/*
 * Closes the pause-ad screen when a broadcast with the ad-cancel action arrives;
 * VideoPauseAdActivity registers this receiver in onCreate and unregisters it in onDestroy.
 */
package com.solteto.wozaijinan.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AdCancelReceiver extends BroadcastReceiver {
	final VideoPauseAdActivity activity;

	AdCancelReceiver(VideoPauseAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.solteto.wozaijinan.videoAdCancel".equals(action)) {
			activity.finish();
		}
	}
}
