package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.life.ErrorRecoveryActivity;

class RoutePlanErrorClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanErrorClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Without a shop or a shop id there is nothing to report, so the tap is ignored.
		if (activity.shop == null || activity.shop.getId() == null)
			return;
		Intent intent = new Intent(activity, ErrorRecoveryActivity.class);
		intent.putExtra("id", activity.shop.getId());
		activity.startActivity(intent);
	}

}
