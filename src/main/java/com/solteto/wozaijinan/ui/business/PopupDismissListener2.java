/*
 * Closes the cart popup when its attached view is tapped; the popup attaches it to its title.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class PopupDismissListener2 implements View.OnClickListener{
	final ShoppingCartPopup cart;
	
	PopupDismissListener2(ShoppingCartPopup cart){
		this.cart = cart;
	}
	
	@Override
	public void onClick(View v) {
		cart.dismiss();
	}
}
