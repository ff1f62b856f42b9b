/*
 * Opens the shop page for the shop of the current order detail.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.business.StoreActivity;

class MyCenterOrderDetailShopClickListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity activity;
	
	MyCenterOrderDetailShopClickListener(MyCenterOrderDetailActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, StoreActivity.class);
		// An empty or literal "null" shop id means there is no shop to open, so the tap does
		// nothing.
		if(!"".equals(activity.orderDetail.getShopId())&&!"null".equals(activity.orderDetail.getShopId())){
			intent.putExtra("shopid", activity.orderDetail.getShopId());
			activity.startActivity(intent);
		}
	}
}
