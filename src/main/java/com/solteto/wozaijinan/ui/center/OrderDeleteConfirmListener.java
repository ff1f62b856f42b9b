/*
 * Dialog button listener that creates a new OrderDeleteTask of the held MyFactoryOrderActivity,
 * runs it with no arguments, then dismisses the dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class OrderDeleteConfirmListener implements DialogInterface.OnClickListener {

	final MyFactoryOrderActivity activity;

	OrderDeleteConfirmListener(MyFactoryOrderActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.new OrderDeleteTask().execute();
		dialog.dismiss();
	}
}
