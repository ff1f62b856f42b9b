/*
 * Opens AdEditActivity with this ad's adId and adType as the "adid" and "adType" extras, then
 * finishes the detail activity so it leaves the back stack.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

class AdDetailEditListener implements View.OnClickListener {

	final AdDetailActivity activity;

	AdDetailEditListener(AdDetailActivity adDetailActivity) {
		this.activity = adDetailActivity;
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
