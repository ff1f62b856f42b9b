/*
 * Stops the area label's animation whenever the area popup closes, however it was closed.
 */
package com.solteto.wozaijinan.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final MainActivity activity;
	PopupDismissListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		activity.selectAreaText.clearAnimation();
		
	}
}
