package com.letv.android.sdk.main;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.letv.android.sdk.play.BasePlayActivity;

/**
 * The SDK demo's play button: opens the player on the demo's address, whose server is the one the
 * "config" setting "url" names (this machine unless set), never the fixed address in the demo.
 */
public class ButtonClickListener implements View.OnClickListener {

	private MainActivity activity;

	public ButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri server = Uri.parse(activity.getSharedPreferences("config", Context.MODE_PRIVATE)
				.getString("url", "http://127.0.0.1"));
		String url = Uri.parse(activity.url).buildUpon().scheme(server.getScheme())
				.encodedAuthority(server.getEncodedAuthority()).build().toString();
		BasePlayActivity.launch(activity, url, BasePlayActivity.PLAY_MODE_SYSTEM);
	}
}
