package com.solteto.wozaijinan.hxchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Voice call screen, on the chat stand-in: the stand-in carries no calls, so the screen shows the
 * callee ("username") and that the call cannot be made, with a hang-up button.
 */
public class VoiceCallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setPadding(pad, pad, pad, pad);
		TextView name = new TextView(this);
		name.setText(getIntent().getStringExtra("username"));
		name.setTextSize(20);
		root.addView(name);
		TextView state = new TextView(this);
		state.setText(getIntent().getBooleanExtra("isComingCall", false) ? "来电" : "对方暂时无法接通");
		root.addView(state);
		Button hangUp = new Button(this);
		hangUp.setText("挂断");
		hangUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(hangUp);
		setContentView(root);
	}
}
