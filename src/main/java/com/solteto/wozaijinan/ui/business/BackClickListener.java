/*
 * Sends a tap on the back control to the product details activity's onBackPress method.
 */
package com.solteto.wozaijinan.ui.business;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	BackClickListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPress();
	}
}
