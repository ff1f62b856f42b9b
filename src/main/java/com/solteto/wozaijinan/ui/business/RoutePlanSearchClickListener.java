package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanSearchClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// All search buttons share SearchButtonProcess, which receives the clicked view.
		activity.SearchButtonProcess(v);
	}

}
