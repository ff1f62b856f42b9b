/*
 * Sends a signed-in user straight to the checkout screen for the adapter's product by copying the
 * product fields into the launch intent; without a signed-in user it shows the sign-in prompt.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;

class BuyNowClickListener implements View.OnClickListener {

	final ProductDetailsAdapter adapter;

	BuyNowClickListener(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		final UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		if (userInfo == null) {
			AppUtils.showAuthDialog(adapter.activity);
		} else {
			// The extras are read at tap time, so they carry whatever parseProductJson last stored
			// in the adapter; a field whose key was missing stays null, and deliver stays 0.
			Intent in = new Intent(adapter.context,
					ShopStoreBuyActivity.class);
			in.putExtra("productId", adapter.goodsId);
			in.putExtra("size", adapter.size);
			in.putExtra("color", adapter.color);
			in.putExtra("smallimg", adapter.smallImage);
			in.putExtra("productName", adapter.productName);
			in.putExtra("productPrice", adapter.price);
			in.putExtra("productGetAddr", adapter.address);
			in.putExtra("isConsortium", adapter.consortium);
			in.putExtra("deliver", adapter.deliver);
			adapter.activity.startActivity(in);
		}
	}
}
