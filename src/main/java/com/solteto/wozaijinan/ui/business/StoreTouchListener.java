package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class StoreTouchListener implements View.OnTouchListener {

	final ProductDetailsStoreActivity activity;

	StoreTouchListener(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			activity.footerLayout.setVisibility(View.GONE);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.footerLayout.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the event to the view's own handling, so the view still receives
		// it.
		return false;
	}

}
