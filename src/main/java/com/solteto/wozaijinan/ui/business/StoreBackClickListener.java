package com.solteto.wozaijinan.ui.business;

import android.view.View;

class StoreBackClickListener implements View.OnClickListener {

	final ProductDetailsStoreActivity activity;

	StoreBackClickListener(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// The title-bar back button defers to the activity's own back handling.
		activity.onBackPress();
	}

}
