/*
 * Each tap starts a new CancelOrderTask on the order-detail activity, with no confirmation dialog
 * first.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailRefreshListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;

	MyCenterOrderDetailRefreshListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.new CancelOrderTask().execute();
	}
}
