/*
 * Forwards a view click to the held activity's onBackPress, so any BaseActivity can reuse one
 * back-button listener.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.BaseActivity;

class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity friendsMessageActivity) {
		this.activity = friendsMessageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPress();
	}
}
