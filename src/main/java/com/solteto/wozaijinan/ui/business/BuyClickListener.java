/*
 * Activity-side counterpart of the adapter's cart button: on tap it opens a cart popup filled from
 * the activity's product fields, or shows the sign-in prompt when no user is signed in.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.UserInfo;

class BuyClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	BuyClickListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
		// Sign-in is checked at tap time, so a sign-in made after the screen opened applies on the
		// next tap.
		if (userInfo == null) {
			AppUtils.showAuthDialog(activity);
		} else {
			ShoppingCartPopup auto = new ShoppingCartPopup(activity,
					activity.productId, activity.image, activity.name, activity.price,
					"", "", activity.color, activity.size, activity.handler, false);
			auto.show(v);
		}
	}
}
