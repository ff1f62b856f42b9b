/*
 * Dialog button listener for MyFactoryOrderActivity that only dismisses the dialog and leaves the
 * orders unchanged.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class OrderDeleteCancelListener implements DialogInterface.OnClickListener {

	final MyFactoryOrderActivity activity;

	OrderDeleteCancelListener(MyFactoryOrderActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
