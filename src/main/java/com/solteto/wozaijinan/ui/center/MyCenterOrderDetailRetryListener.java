/*
 * Holds a ConfirmReceiptTask only to reach its activity; a tap shows that activity's delete
 * dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterOrderDetailRetryListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.ConfirmReceiptTask holder;
	MyCenterOrderDetailRetryListener(MyCenterOrderDetailActivity.ConfirmReceiptTask holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.showDeleteDialog();
	}

}
