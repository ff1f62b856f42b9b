/*
 * Hides the tab bar during an upward drag on the service list and shows it again on a downward
 * drag, returning false so the list still scrolls.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class ServiceTouchListener implements View.OnTouchListener {
	
	final ServiceListFragment fragment;
	private float lastY;
	
	ServiceTouchListener(ServiceListFragment f) {
		fragment = f;
		lastY = 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (null != fragment.tabGroup) {
				// Distance is measured from the touch-down point; for example, down at y 500 then
				// a move to y 460 gives 40, past the 30-pixel threshold.
				if ((lastY - event.getY()) > 30) {
					fragment.tabGroup.setVisibility(View.INVISIBLE);
				} else if ((lastY - event.getY()) < -30) {
					fragment.tabGroup.setVisibility(View.VISIBLE);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		}
		
		return false;
	}
}
