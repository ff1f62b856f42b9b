/*
 * Forwards clicks to MainActivity.handleMainClick, using the clicked view's id as the position.
 * Clicks before promoList is set are ignored.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;

class MainClickListener implements View.OnClickListener
{

	final MainActivity activity;

	MainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.promoList != null) {
			int position = v.getId();
			activity.handleMainClick(position);
		}
	}
}
