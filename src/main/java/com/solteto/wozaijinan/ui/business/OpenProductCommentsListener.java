/*
 * Opens the comment screen for the activity's current product and passes its id as productId, the
 * same extra the adapter-side listener sends.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.ProductCommentActivity;

class OpenProductCommentsListener implements View.OnClickListener {

	final ProductDetailsActivity activity;
	
	OpenProductCommentsListener(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ProductCommentActivity.class);
		intent.putExtra("productId", activity.productId);
		activity.startActivity(intent);
	}
}
