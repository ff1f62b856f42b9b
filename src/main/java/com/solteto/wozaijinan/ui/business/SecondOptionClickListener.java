/*
 * Applies a tapped spec on the buy screen: it stores it, moves the spec adapter's highlight and
 * has the activity refresh the price for that position.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class SecondOptionClickListener implements OnItemClickListener{
	final FactoryStoreBuyActivity activity;
	
	SecondOptionClickListener(FactoryStoreBuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
			// Needs specs to be set before taps arrive, since no null check guards it here.
			activity.selectedSpec = activity.specs[position];
			activity.specAdapter.setSelectedIndex(position);
			activity.specAdapter.refresh();
			activity.refreshPrice(position);
	}
	
}
