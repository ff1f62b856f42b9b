package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;

class ProductBuyClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	ProductBuyClickListener(ProductDetailsActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// The user is read again on each click and stored on the activity, so a login made after
		// the screen opened is seen.
		activity.currentUser = BaseApplication.getInstance().getUserInfo();
		if (activity.currentUser == null) {
			AppUtils.showAuthDialog(activity);
		} else{
		     // The extras copy id, size, color, image, name, price, address and consortium flag
		     // under these fixed string keys.
		     Intent intentAdd = new Intent(activity,
		               ShopStoreBuyActivity.class);
	         intentAdd.putExtra("productId", activity.productId);
	          intentAdd.putExtra("size", activity.size);
	         intentAdd.putExtra("color", activity.color);
	          intentAdd.putExtra("smallimg", activity.image);
	         intentAdd.putExtra("productName", activity.name);
	          intentAdd.putExtra("productPrice", activity.price);
	         intentAdd.putExtra("productGetAddr", activity.address);
	       intentAdd.putExtra("isConsortium", activity.isConsortium);
			activity.startActivity(intentAdd);
		}
	}

}
