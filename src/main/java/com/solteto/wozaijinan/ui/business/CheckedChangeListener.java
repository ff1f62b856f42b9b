/*
 * Makes the buy activity rebuild its delivery section on every checked-state change, whichever
 * state the button moved to.
 */
package com.solteto.wozaijinan.ui.business;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final FactoryStoreBuyActivity activity;
	
	CheckedChangeListener(FactoryStoreBuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.updateDeliveryLayout();
	}
	
}
