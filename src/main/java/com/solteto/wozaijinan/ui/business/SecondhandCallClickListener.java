package com.solteto.wozaijinan.ui.business;

import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.util.ToastUtils;

class SecondhandCallClickListener implements View.OnClickListener {

	final ProductDetailsSecondhandActivity.LoadDetailTask owner;

	SecondhandCallClickListener(ProductDetailsSecondhandActivity.LoadDetailTask t) {
		owner = t;
	}

	@Override
	public void onClick(View v) {
		// Only an empty phone string gets the error toast. Any other value, null included, goes to
		// the dialer.
		if (!"".equals(owner.activity.phone)) {
			AppUtils.dialPhone(owner.activity, owner.activity.phone);// 打电话
		} else {
			ToastUtils.showBottomToast(owner.activity.context, "手机号码错误");
		}
	}

}
