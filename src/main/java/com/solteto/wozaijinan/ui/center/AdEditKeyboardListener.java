/*
 * Shows or hides the ad edit screen's insert bar when the keyboard layout reports a state change.
 * Code -2 hides it and -3 shows it; any other code is ignored.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.widget.KeyboardLayout;

class AdEditKeyboardListener implements KeyboardLayout.KeyboardListener {

	final AdEditActivity activity;

	AdEditKeyboardListener(AdEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyboardStateChanged(int code) {
		switch(code) {
			case -2:                                
				// INVISIBLE rather than GONE keeps the bar's space in the layout, so the views
				// around it do not shift.
				activity.insertLinearLayout.setVisibility(View.INVISIBLE);
				break;
			case -3:   
				activity.insertLinearLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}    
	}
}
