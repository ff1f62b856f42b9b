package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchAltClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanSearchAltClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// All search buttons share SearchButtonProcess, which receives the clicked view.
		activity.SearchButtonProcess(v);
	}

}
