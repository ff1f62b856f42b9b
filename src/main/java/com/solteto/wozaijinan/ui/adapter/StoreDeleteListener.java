/*
 * Passes a commodity id to the owning ManageStoreActivity's delete confirmation, with the first
 * argument fixed at 1, when a row's delete icon is tapped.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

class StoreDeleteListener implements View.OnClickListener{
	final ManageStoreAdapter adapter;
	final String merchantId;
	StoreDeleteListener(ManageStoreAdapter adapter, String merchantId) {
		this.adapter = adapter;
		this.merchantId = merchantId;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.showDeleteConfirm(1, merchantId);
	}
}
