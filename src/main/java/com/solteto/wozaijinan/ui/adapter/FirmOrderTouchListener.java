/*
 * Remembers which store's remark box the user last lifted a finger on, so getView can give that
 * row focus again after rebinding.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * 备注框抬起手指时记录获得焦点的位置
 */
class FirmOrderTouchListener implements View.OnTouchListener {

	final FirmOrderListAdapter adapter;

	FirmOrderTouchListener(FirmOrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.focusedPosition = (Integer) v.getTag();
		}
		// Returning false leaves the touch for the EditText to handle normally.
		return false;
	}
}
