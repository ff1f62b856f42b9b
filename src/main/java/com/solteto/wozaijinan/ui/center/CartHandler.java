/*
 * Handles messages posted to the shopping cart activity. Codes 0, 1 and 457 refresh the cart, and
 * 457 also stops the loading indicator. Code 458 starts deleting the cart item at the activity's
 * itemCount, and 459 removes that item locally.
 */
package com.solteto.wozaijinan.ui.center;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.DeleteCartItemTask;
import com.solteto.wozaijinan.data.CartItem;

@SuppressLint("HandlerLeak") class CartHandler extends Handler {
	final MyShopingCarActivity activity;
	CartHandler(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
		case 1:
			activity. refreshAll();
			break;
		case 457:
			activity. refreshAll();
			activity. stopLoading();
			break;
		case 458:
			// itemCount holds the row that the swipe menu recorded before its confirm dialog
			// posted 458, and the task is handed the activity's handler.
			new DeleteCartItemTask(
					activity, activity.handler)
					.execute(((CartItem) activity. cartAdapter.getItems().get(
							activity. itemCount)).getCartId());
			break;
		case 459:
			activity. removeItem(activity. itemCount);
			break;
		default:
			break;
		}
	}
}
