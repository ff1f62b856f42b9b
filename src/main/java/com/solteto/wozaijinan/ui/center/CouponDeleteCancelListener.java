/*
 * Negative button of the coupon delete dialog: it only closes the dialog and leaves the stored
 * coupon id as it is.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class CouponDeleteCancelListener implements DialogInterface.OnClickListener {

	final MyCenterCouponsActivity activity;

	CouponDeleteCancelListener(MyCenterCouponsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
