/*
 * Sends the popup's choice to its owner's Handler and then closes the popup. The selected color
 * and size travel in a Bundle set as the message object.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class CartSubmitListener implements View.OnClickListener{
	final ShoppingCartPopup cart;
	
	CartSubmitListener(ShoppingCartPopup cart){
		this.cart = cart;
	}

	@Override
	public void onClick(View v) {
		if(cart.handler == null){
			Toast.makeText(cart.context, "数据获取失败，请重新打开", Toast.LENGTH_SHORT).show();
		}else{
			String txt = cart.amountEdit.getText().toString();
			// Refuses an empty box, or one holding "0" with optional surrounding spaces.
			if(!"".equals(txt)&&!"0".equals(txt.trim())){
				Message message = cart.handler.obtainMessage();
				Bundle bundle = new Bundle();
				bundle.putString("color", cart.selectedColor);
				bundle.putString("size", cart.selectedSize);
				// Cart mode sends what 363 with no amount. The other mode sends what 362 and adds
				// the raw box text under "amount".
				if(cart.inCart){
					message.what = 363;
				}else{
					message.what = 362;
					bundle.putString("amount", txt);
				}
				message.obj = bundle;
				
				cart.handler.sendMessage(message);
				cart.dismiss();
			}else{
				Toast.makeText(cart.context, "购买数量不能低于1件", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
