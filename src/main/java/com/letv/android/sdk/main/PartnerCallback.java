package com.letv.android.sdk.main;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * The SDK demo's partner callback: shows each player event on the demo screen.
 */
public class PartnerCallback implements BDVideoPartner.Callback {

	private Activity activity;

	public PartnerCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(int event, String name, IVideo video) {
		String text = name + " " + video.mCurrentTime + "/" + video.mTotalTime;
		Log.d("PartnerCallback", text);
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
