/*
 * Hides the activity's footer bar while a finger drags across the view and shows it again on
 * release.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements android.view.View.OnTouchListener {

	final ProductDetailsActivity activity;

	ScrollTouchListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.footerLayout.setVisibility(View.GONE);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.footerLayout.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the event unconsumed, so the view still scrolls.
		return false;
	}
}
