/*
 * Keeps the host's view pager in step with its tab buttons: the distance button shows page 0 and
 * the consortium button shows page 1.
 */
package com.solteto.wozaijinan.ui.business;

import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final NeiborStoreFragmentActivity activity;

	TabCheckedListener(NeiborStoreFragmentActivity host)
	{
		activity = host;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		// Any other checked id leaves the current page unchanged.
		default:
			break;
		case R.id.distance_btn:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.consortium_btn:
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}
}
