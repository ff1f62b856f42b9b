package com.letv.android.sdk.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

/**
 * Hands the network, clock and battery broadcasts the play screen registers for to its
 * OnRelevantStateChangeListener.
 */
public class RelevantStateReceiver extends BroadcastReceiver {

	private BasePlayActivity activity;

	public RelevantStateReceiver(BasePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BasePlayActivity.OnRelevantStateChangeListener listener = activity.getOnRelevantStateChangeListener();
		if (listener == null || intent == null) {
			return;
		}
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			listener.onNetChange();
		} else if (Intent.ACTION_TIME_TICK.equals(action)) {
			listener.onTimeChange();
		} else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			listener.onBatteryChange(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
					intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
		}
	}
}
