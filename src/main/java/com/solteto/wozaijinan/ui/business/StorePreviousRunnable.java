package com.solteto.wozaijinan.ui.business;

import android.widget.Toast;

class StorePreviousRunnable implements Runnable {

	final ProductDetailsStoreActivity activity;

	StorePreviousRunnable(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		// Position 0 is the first id, so nothing comes before it; from position 2, for example, a
		// run moves to 1.
		if (activity.merchantPosition <= 0) {
			Toast.makeText(activity.getApplicationContext(), "没有商品",
					Toast.LENGTH_SHORT).show();
			activity.onLoadFinished();
			return;
		} else {
			--activity.merchantPosition;
		}
		activity.loadMerchantId();
		activity.new LoadDetailTask().execute();
		// refreshCount goes down in step with the position, and pageIndex copies its new value.
		--activity.refreshCount;
		activity.pageIndex = activity.refreshCount;
		activity.pageList.clear();
		activity.initPageList();
		activity.adapter = new ProductDetailsAdapter(
				activity,
				activity.getApplicationContext(),
				activity.pageList,
				activity.detailJson,
				activity.specList,
				activity.merchantId);
		activity.productListView.setAdapter(activity.adapter);
		activity.onLoadFinished();
	}

}
