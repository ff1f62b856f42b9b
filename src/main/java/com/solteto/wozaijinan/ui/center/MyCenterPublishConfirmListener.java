/*
 * Starts a new DeletePublishTask on the publish activity and then dismisses the dialog; selectedId
 * was set by the handler before the dialog appeared.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;

class MyCenterPublishConfirmListener implements DialogInterface.OnClickListener {

	final MyCenterPublishActivity activity;

	MyCenterPublishConfirmListener(MyCenterPublishActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.new DeletePublishTask().execute();
		dialog.dismiss();
	}
}
