/*
 * Confirming the dialog starts a new DeleteOrderTask on the order-detail activity and then
 * dismisses the dialog; each press starts another task.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class MyCenterOrderDetailConfirmListener implements DialogInterface.OnClickListener {

	final MyCenterOrderDetailActivity activity;

	MyCenterOrderDetailConfirmListener(MyCenterOrderDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.new DeleteOrderTask().execute();
		dialog.dismiss();
	}
}
