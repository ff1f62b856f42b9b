/*
 * Positive button of the coupon delete dialog: starts a CouponDeleteTask bound to this activity,
 * then closes the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class CouponDeleteConfirmListener implements DialogInterface.OnClickListener {

	final MyCenterCouponsActivity activity;

	CouponDeleteConfirmListener(MyCenterCouponsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.new CouponDeleteTask().execute();
		dialog.dismiss();
	}
}
