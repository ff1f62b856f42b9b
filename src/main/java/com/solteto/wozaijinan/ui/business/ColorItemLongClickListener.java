/*
 * Receives long presses on the cart popup's color list and does nothing with them, returning false
 * to report them as not consumed.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemLongClickListener;

class ColorItemLongClickListener implements OnItemLongClickListener{
	final ShoppingCartPopup cart;
	
	ColorItemLongClickListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
}
