package com.solteto.wozaijinan.ui.business;

import android.view.View;

class RoutePlanResetClickListener implements View.OnClickListener {

	final RoutePlanActivity activity;

	RoutePlanResetClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Restores the full shop list from the current shop and redraws the markers.
		activity.shopList = activity.shop.getShops();
		activity.rightTitleView.setText("");
		activity.titleView.setText("更多店铺");
		activity.showShopMarkers();

	}

}
