/*
 * Applies a tapped color on the buy screen: it stores it, moves the color adapter's highlight and
 * has the activity refresh the price for that position.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;

class FirstOptionClickListener implements OnItemClickListener{
	final FactoryStoreBuyActivity activity;
	
	FirstOptionClickListener(FactoryStoreBuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps do nothing until the activity has a colors array.
		if (activity.colors != null) {
			activity.selectedColor = activity.colors[position];
			activity.colorAdapter.setSelectedIndex(position);
			activity.colorAdapter.refresh();
			activity.refreshPrice(position);
		}
	}
	
}
