package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

class StoreReportClickListener implements View.OnClickListener {

	final ProductDetailsStoreActivity activity;

	StoreReportClickListener(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ReportActivity.class);
		// Reports the current merchant id under the same type tag "2" that the product report
		// uses.
		intent.putExtra("reportId", activity.merchantId);
		intent.putExtra("type", "2");
		activity.startActivity(intent);
	}

}
