package com.solteto.wozaijinan.ui.center;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final FriendsMessageActivity activity;

	BackClickListener(FriendsMessageActivity friendsMessageActivity) {
		this.activity = friendsMessageActivity;
	}

	@Override
	public void onClick(View v) {
		// Goes through the activity's own onBackPress method.
		activity.onBackPress();
	}
}
