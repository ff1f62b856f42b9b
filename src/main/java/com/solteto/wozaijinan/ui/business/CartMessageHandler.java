/*
 * Turns a message with what 362 into the adapter's add-to-cart request.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class CartMessageHandler extends Handler {

	final ProductDetailsAdapter adapter;

	CartMessageHandler(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 362:// 加入当前购物车
			// msg.obj must be a Bundle holding color, size and amount; they go to the task in that
			// order, and requestAddToCart reads them as color, specification and amount.
			Bundle b = (Bundle) msg.obj;
			String color = b.getString("color");
			String size = b.getString("size");
			String amount = b.getString("amount");
			// 开始添加购物车
			adapter.new AddToCartTask().execute(color, size, amount);
			break;
		}
		super.handleMessage(msg);
	}
}
