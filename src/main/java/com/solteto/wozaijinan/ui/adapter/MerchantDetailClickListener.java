/*
 * Opens the product details screen for one merchant id when a row in the store-management list is
 * tapped, using the adapter's context to start it.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.CommodityDetailsActivity;

/**
* @ClassName: MerchantDetailClickListener 
* @Description: 商家-商品管理-跳转
*/
class MerchantDetailClickListener implements View.OnClickListener {
	final ManageStoreAdapter adapter;
	final String merchantId;
	
	/**
	* @param adapter
	* @param merchantId
	*/
	MerchantDetailClickListener(final ManageStoreAdapter adapter, final String merchantId) {
		super();
		this.adapter = adapter;
		this.merchantId = merchantId;
	}
	
	/**
	* @param view
	* @see android.view.View.OnClickListener#onClick(android.view.View)
	*/
	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(this.adapter.context, CommodityDetailsActivity.class);
		// The receiving screen must read the id under this exact key, spelled as it stands.
		intent.putExtra("merchanid", this.merchantId);
		this.adapter.context.startActivity(intent);
	}
}
