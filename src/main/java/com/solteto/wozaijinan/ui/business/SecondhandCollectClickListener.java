package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;

class SecondhandCollectClickListener implements View.OnClickListener {

	final ProductDetailsSecondhandActivity.LoadDetailTask owner;

	SecondhandCollectClickListener(ProductDetailsSecondhandActivity.LoadDetailTask t) {
		owner = t;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settings = owner.activity.getSharedPreferences(
				"user_pre", Context.MODE_PRIVATE);
		// A missing flag reads as false, so an unset preference is treated as signed out.
		boolean isLogin = settings.getBoolean("isLogin", false);
		if (isLogin) {
			owner.activity.new CollectTask().execute();
		} else {
			AppUtils.showAuthDialog(owner.activity.context);
		}
	}

}
