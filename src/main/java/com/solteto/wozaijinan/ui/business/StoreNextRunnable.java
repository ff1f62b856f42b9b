package com.solteto.wozaijinan.ui.business;

import android.widget.Toast;

class StoreNextRunnable implements Runnable {

	final ProductDetailsStoreActivity activity;

	StoreNextRunnable(ProductDetailsStoreActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		// Example: with 5 ids, positions 0 to 3 can advance and position 4 stops. An empty list
		// gives a size minus 1 of -1, so even position 0 stops.
		if (activity.merchantPosition >= activity.merchantIds.size() - 1) {
			Toast.makeText(activity.getApplicationContext(), "没有商品",
					Toast.LENGTH_SHORT).show();
			activity.onLoadFinished();
			return;
		} else {
			++activity.merchantPosition;
		}
		// loadMerchantId runs after the index changes and before the load task and adapter are
		// created.
		activity.loadMerchantId();
		activity.new LoadDetailTask().execute();
		++activity.refreshCount;
		activity.pageIndex = activity.refreshCount;
		activity.pageList.clear();
		activity.initPageList();
		// The adapter is built right after execute() returns, so it receives the detailJson and
		// specList held at that moment.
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
