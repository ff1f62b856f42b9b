package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class ProductReportClickListener implements View.OnClickListener {

	final ProductDetailsActivity activity;

	ProductReportClickListener(ProductDetailsActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Opens the report screen for the current product, passing its id and the fixed type tag
		// "2".
		Intent intent = new Intent();
		intent.setClass(activity, ReportActivity.class);
		intent.putExtra("reportId", activity.productId);
		intent.putExtra("type", "2");
		activity.startActivity(intent);
	}

}
