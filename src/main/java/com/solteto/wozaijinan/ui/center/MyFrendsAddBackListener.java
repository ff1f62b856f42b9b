/*
 * Sends a tap on the back view to the add-friend activity's onBackPress.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyFrendsAddBackListener implements View.OnClickListener {

	final MyFrendsAddActivity activity;

	MyFrendsAddBackListener(MyFrendsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPress();
	}
}
