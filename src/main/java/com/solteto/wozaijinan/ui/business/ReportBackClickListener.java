package com.solteto.wozaijinan.ui.business;

import android.view.View;

class ReportBackClickListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportBackClickListener(ReportActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// The title-bar back button defers to the activity's own back handling.
		activity.onBackPress();
	}

}
