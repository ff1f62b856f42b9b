package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.wozaijinan.ui.adapter.CouponListAdapter;

/**
 * Main-thread handler for the coupon list. Message 257 redraws the list, and 258 asks to delete
 * the coupon whose id it carries.
 */
class CouponsHandler extends Handler {

	final MyCenterCouponsActivity activity;

	CouponsHandler(MyCenterCouponsActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			activity.stopLoading();
			if (activity.couponAdapter == null) {
				activity.couponAdapter = new CouponListAdapter(activity, activity.coupons, activity.isEditMode, this);
				activity.couponList.setAdapter(activity.couponAdapter);
			} else {
				activity.couponAdapter.setData(activity.coupons, activity.isEditMode);
				activity.couponAdapter.notifyDataSetChanged();
			}
			activity.nullDataImage.setVisibility(activity.coupons.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		case 258:
			activity.selectedCouponId = (String) msg.obj;
			if (!"".equals(activity.selectedCouponId)) {
				activity.showDeleteDialog();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
