/*
 * Hides the parent's RadioGroup when a drag moves the finger more than 30 pixels above where it
 * touched down, and shows it again past 30 pixels below. For example, touching down at 500 and
 * moving to 460 hides it. Returning false lets the list keep scrolling.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchScrollListener implements View.OnTouchListener
{
	private float downY;
	final VideoFragment fragment;

	TouchScrollListener( VideoFragment fragment )
	{
		this.fragment = fragment;

		downY = 0.0f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (fragment.radioGroup != null)
			{
				if (downY - event.getY() > 30)
				{
					fragment.radioGroup.setVisibility(View.INVISIBLE);
				} else if (downY - event.getY() < -30)
				{
					fragment.radioGroup.setVisibility(View.VISIBLE);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			downY = event.getY();
		}
		return false;
	}
}
