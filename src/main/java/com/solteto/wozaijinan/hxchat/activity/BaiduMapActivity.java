/*
 * Builds its view in code, starts the location client in onCreate and stops it in onDestroy. Each
 * fix arrives in onReceiveLocation and is moved to the UI thread. There, showLocation keeps the
 * latest fix that has an address and enables sending.
 */
package com.solteto.wozaijinan.hxchat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Location picker of the chat: finds where the user is through the Baidu location client (the
 * stand-in reads it from a setting) and, on send, returns "latitude", "longitude" and "address".
 */
public class BaiduMapActivity extends Activity implements BDLocationListener {
	private LocationClient locationClient;
	private TextView addressText;
	private Button sendButton;
	/**
	 * The last fix that had an address; the send handler reads it, which is why sending stays
	 * disabled until one is stored.
	 */
	private BDLocation lastLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp converted to pixels: a density of 2.0 gives 32 px.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);
		addressText = new TextView(this);
		addressText.setText("正在确定你的位置...");
		root.addView(addressText);
		sendButton = new Button(this);
		sendButton.setText("发送");
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the starting intent, so any extras the caller put in come back along with
				// the three values.
				Intent intent = getIntent();
				intent.putExtra("latitude", lastLocation.getLatitude());
				intent.putExtra("longitude", lastLocation.getLongitude());
				intent.putExtra("address", lastLocation.getAddrStr());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		root.addView(sendButton);
		setContentView(root);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Coordinates are requested in the gcj02 system, so callers receive latitude and longitude
		// in that system.
		option.setCoorType("gcj02");
		// Needed because showLocation discards any fix without an address string.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		// View changes must run on the UI thread, whatever thread delivers the callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLocation(location);
			}
		});
	}

	private void showLocation(BDLocation location) {
		// A failure replaces the text but leaves any earlier stored fix and the enabled button as
		// they were, so a later send uses the last good fix.
		if (location == null || location.getAddrStr() == null) {
			addressText.setText("无法获取位置");
			return;
		}
		lastLocation = location;
		addressText.setText(location.getAddrStr());
		sendButton.setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
