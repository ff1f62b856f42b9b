package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class ProductStoreClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	ProductStoreClickListener(ProductDetailsActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Opens the shop page keyed by the activity's current shopId.
		Intent storeIntent = new Intent(activity, StoreActivity.class);
		storeIntent.putExtra("shopid", activity.shopId);
		activity.startActivity(storeIntent);
	}

}
