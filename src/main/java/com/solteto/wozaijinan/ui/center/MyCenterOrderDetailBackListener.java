/*
 * Shows the order-detail activity's delete dialog on tap, reaching the activity through the
 * CancelOrderTask it was built with.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailBackListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.CancelOrderTask holder;
	MyCenterOrderDetailBackListener(MyCenterOrderDetailActivity.CancelOrderTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.showDeleteDialog();
	}
}
