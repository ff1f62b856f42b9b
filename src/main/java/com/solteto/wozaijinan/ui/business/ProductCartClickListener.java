package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ProductCartClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	ProductCartClickListener(ProductDetailsActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settings = activity.getSharedPreferences("user_pre",
				Context.MODE_PRIVATE);
		// A missing flag reads as false, so an unset preference shows the login dialog.
		boolean isLogin = settings.getBoolean("isLogin", false);
		if (!isLogin) {
			activity.showLoginDialog();
		} else {
			Intent cartIntent = new Intent(activity,
                    com.solteto.wozaijinan.ui.center.MyShopingCarActivity.class);
			activity.startActivity(cartIntent);
		}
	}

}
