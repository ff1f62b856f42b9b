/*
 * Raises the cart popup's quantity by one on each tap. It first rereads the edit box into the
 * shared amount field, so typed values count.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;
import android.widget.Toast;

class AmountIncreaseListener implements View.OnClickListener{
	final ShoppingCartPopup cart;
	
	AmountIncreaseListener(ShoppingCartPopup cart){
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
		// The quantity stops at 99: "98" becomes "99", while "99" leaves the text alone and shows
		// the toast. An empty box becomes "1".
		if(cart.amount < 99){
			cart.amount++;
			cart.amountEdit.setText(""+cart.amount);
			cart.amountEdit.setSelection(cart.amountEdit.getText().length());
		}else{
			Toast.makeText(cart.context, "购买数量不能高于100件", Toast.LENGTH_SHORT).show();
		}
	}
	
}
