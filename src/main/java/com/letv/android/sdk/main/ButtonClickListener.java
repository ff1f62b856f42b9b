package com.letv.android.sdk.main;

import android.view.View;

import com.letv.android.sdk.play.BasePlayActivity;

/**
 * The SDK demo's play button: opens the player on the demo's address.
 */
public class ButtonClickListener implements View.OnClickListener {

	private MainActivity activity;

	public ButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BasePlayActivity.launch(activity, activity.url, BasePlayActivity.PLAY_MODE_SYSTEM);
	}
}
