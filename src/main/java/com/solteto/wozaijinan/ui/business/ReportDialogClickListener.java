package com.solteto.wozaijinan.ui.business;

import android.content.DialogInterface;

class ReportDialogClickListener implements DialogInterface.OnClickListener {

	final ReportActivity activity;

	ReportDialogClickListener(ReportActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any dialog button closes the report screen.
		activity.finish();
	}

}
