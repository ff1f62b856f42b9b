package com.solteto.wozaijinan.ui.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;

class SecondhandSubmitClickListener implements View.OnClickListener {

	final ProductDetailsSecondhandActivity.LoadDetailTask owner;

	SecondhandSubmitClickListener(ProductDetailsSecondhandActivity.LoadDetailTask t) {
		owner = t;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences settings = owner.activity.getSharedPreferences(
				"user_pre", Context.MODE_PRIVATE);
		boolean isLogin = settings.getBoolean("isLogin", false);
		if (isLogin) {
			// When photos exist, the first one becomes shareUrl. With no photos, shareUrl keeps
			// whatever value it already held before share() runs.
			if (owner.activity.photoList != null
					&& owner.activity.photoList.size() > 0) {
				owner.activity.shareUrl = owner.activity.photoList.get(0);
			}
			owner.activity.share();
		} else {
			AppUtils.showAuthDialog(owner.activity.context);
		}
	}

}
