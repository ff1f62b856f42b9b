/*
 * Opens the receiver-phone input's drop-down on every touch, returning false so the input still
 * handles the touch normally.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.MotionEvent;
import android.view.View;

class SecondDropDownTouchListener implements View.OnTouchListener{
	final FactoryStoreBuyActivity activity;
	
	SecondDropDownTouchListener(FactoryStoreBuyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.receiverPhoneInput.showDropDown();
		return false;
	}
	
}
