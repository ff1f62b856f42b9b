/*
 * Opens CommodityEditActivity from the adapter's context for one commodity and passes its id under
 * the extra key "merchanid". ManageStoreAdapter attaches it to goods rows in editable mode.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.CommodityEditActivity;

class EditCommodityListener implements View.OnClickListener {

	final ManageStoreAdapter adapter;
	final String merchantId;
	EditCommodityListener(ManageStoreAdapter adapter, String merchantId) {
		this.adapter =adapter;
		this.merchantId = merchantId;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CommodityEditActivity.class);
		intent.putExtra("merchanid", merchantId);
		adapter.context.startActivity(intent);
	}
}
