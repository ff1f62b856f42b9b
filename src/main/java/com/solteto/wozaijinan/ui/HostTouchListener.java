/*
 * Opens the host field's suggestion list on any touch. It returns false so the field still handles
 * the touch normally.
 */
package com.solteto.wozaijinan.ui;

import android.view.MotionEvent;
import android.view.View;

class HostTouchListener implements View.OnTouchListener
{

	final HostChangeActivity activity;

	HostTouchListener(HostChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		activity.hostInput.showDropDown();
		return false;
	}

}
