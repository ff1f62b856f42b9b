/*
 * On tap, asks the order-detail activity, reached through the LoadOrderDetailTask holder, to show
 * its delete dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailCancelOrderListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	MyCenterOrderDetailCancelOrderListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.showDeleteDialog();
	}
}
