/*
 * Binds EditListHandler's messages to the coupon screen. A redraw shows activity.coupons in the
 * current edit mode, and a delete request stores the coupon id, then opens the activity's delete
 * dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.ui.adapter.CouponListAdapter;

/**
 * Main-thread handler for the coupon list.
 */
class CouponsHandler extends EditListHandler {

	final MyCenterCouponsActivity activity;

	CouponsHandler(MyCenterCouponsActivity act) {
		this.activity = act;
	}

	@Override
	void redraw() {
		activity.stopLoading();
		// The adapter is built once; later redraws hand it the new list and mode.
		if (activity.couponAdapter == null) {
			activity.couponAdapter = new CouponListAdapter(activity, activity.coupons, activity.isEditMode, this);
			activity.couponList.setAdapter(activity.couponAdapter);
		} else {
			activity.couponAdapter.setData(activity.coupons, activity.isEditMode);
			activity.couponAdapter.notifyDataSetChanged();
		}
		activity.nullDataImage.setVisibility(activity.coupons.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	void select(String id) {
		activity.selectedCouponId = id;
	}

	@Override
	void askDelete() {
		activity.showDeleteDialog();
	}
}
