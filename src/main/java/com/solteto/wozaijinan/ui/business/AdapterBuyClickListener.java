/*
 * Opens the cart popup for the adapter's product when a signed-in user taps the add-to-cart
 * button, and shows the sign-in prompt instead when no user is signed in.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;

class AdapterBuyClickListener implements View.OnClickListener {

	final ProductDetailsAdapter adapter;

	AdapterBuyClickListener(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		final UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		// A null user info means nobody is signed in, so no popup is built.
		if (userInfo == null) {
			AppUtils.showAuthDialog(adapter.activity);
		} else {
			ShoppingCartPopup auto = new ShoppingCartPopup(adapter.activity,
					adapter.goodsId, adapter.smallImage,
					adapter.productName, adapter.price, "", "", adapter.color,
					adapter.size, adapter.handler, false);
			auto.show(v);
		}
	}
}
