package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.f;

/**
 * Returns false so long presses on sizes are not consumed.
 */
class SizeItemLongClickListener implements f{
	final ShoppingCartPopup cart;
	
	SizeItemLongClickListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public boolean a(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

}
