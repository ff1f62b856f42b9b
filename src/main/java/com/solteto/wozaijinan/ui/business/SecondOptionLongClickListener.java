/*
 * Receives long presses on the buy screen's spec list and does nothing with them, returning false
 * to report them as not consumed.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemLongClickListener;

class SecondOptionLongClickListener implements OnItemLongClickListener{
	final FactoryStoreBuyActivity activity;
	
	SecondOptionLongClickListener(FactoryStoreBuyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
	
}
