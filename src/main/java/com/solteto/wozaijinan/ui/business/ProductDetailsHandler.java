/*
 * Acts on messages sent to the activity's handler. What 362 starts the activity's add-to-cart task
 * with the color, size and amount taken from the Bundle. What 10086 stores the string as
 * loadingTitle and submits it with SubmitPlatformTask. Other codes are only passed on to the base
 * Handler.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class ProductDetailsHandler extends Handler {

	final ProductDetailsActivity activity;

	ProductDetailsHandler(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 362:// 加入当前购物车
			Bundle b = (Bundle) msg.obj;
			String color = b.getString("color");
			String size = b.getString("size");
			String amount = b.getString("amount");
			// 开始添加购物车
			activity.new AddToCartTask().execute(color, size, amount);
			break;
		case 10086:
			activity.loadingTitle = (String) msg.obj;
			new SubmitPlatformTask().execute(activity.loadingTitle);
			break;
		}
		super.handleMessage(msg);
	}
}
