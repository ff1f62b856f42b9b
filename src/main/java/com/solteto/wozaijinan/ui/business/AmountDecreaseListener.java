/*
 * Lowers the cart popup's quantity by one on each tap. It first rereads the edit box into the
 * shared amount field, so typed values count.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

class AmountDecreaseListener implements View.OnClickListener{
	final ShoppingCartPopup cart;
	
	AmountDecreaseListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public void onClick(View v) {
		String num = cart.amountEdit.getText().toString();
		if("".equals(num)){
			cart.amount = 0;
		}else{
			cart.amount = Integer.parseInt(num);
		}
		// Example: "3" becomes "2". A box holding "1", or an empty box (read as 0), shows the
		// toast instead.
		if(cart.amount > 1){
			cart.amount--;
			cart.amountEdit.setText(""+cart.amount);
			cart.amountEdit.setSelection(cart.amountEdit.getText().length());
		}else{
			Toast.makeText(cart.context, "购买数量不能低于1件", Toast.LENGTH_SHORT).show();
		}
	}
	
}
