package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanSearchFallbackClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanSearchFallbackClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// All search buttons share SearchButtonProcess, which receives the clicked view.
		activity.SearchButtonProcess(v);
	}

}
