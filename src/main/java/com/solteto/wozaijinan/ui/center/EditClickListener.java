package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ad editor for the ad shown in AdDetailsActivity, as AdDetailEditListener does for
 * AdDetailActivity.
 */
class EditClickListener implements View.OnClickListener {

	final AdDetailsActivity activity;

	EditClickListener(AdDetailsActivity adDetailsActivity) {
		this.activity = adDetailsActivity;
	}

	@Override
	public void onClick(View v) {
		Intent editAdIntent = new Intent(activity, AdEditActivity.class);
		editAdIntent.putExtra("adid", activity.adId);
		editAdIntent.putExtra("adType", activity.adType);
		activity.startActivity(editAdIntent);
		activity.finish();
	}
}
