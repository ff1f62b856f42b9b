/*
 * Receives long presses on the cart popup's size list and does nothing with them, returning false
 * to report them as not consumed.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemLongClickListener;

class SizeItemLongClickListener implements OnItemLongClickListener{
	final ShoppingCartPopup cart;
	
	SizeItemLongClickListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

}
