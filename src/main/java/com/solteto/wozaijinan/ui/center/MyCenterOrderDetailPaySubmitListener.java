/*
 * Forwards a tap to goToComment on the order-detail activity, reached through the
 * LoadOrderDetailTask holder.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailPaySubmitListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	MyCenterOrderDetailPaySubmitListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.goToComment();
	}
}
