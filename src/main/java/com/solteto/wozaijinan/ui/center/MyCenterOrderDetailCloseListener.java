/*
 * Any tap reaches the order-detail activity through the LoadOrderDetailTask holder and shows its
 * delete dialog; nothing else happens.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailCloseListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	MyCenterOrderDetailCloseListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.showDeleteDialog();
	}

}
