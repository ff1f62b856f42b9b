/*
 * Toggles the store screen between view mode and edit mode. Entering edit mode swaps the button
 * image, enables dragging in the product grid and disables pull-to-refresh; leaving it reverses
 * all three. Either way the ad views are refreshed, and the adapter receives the goods list with
 * the new mode.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class ManageStoreEditToggleListener implements View.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreEditToggleListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.editMode) {
			activity.editButton.setBackgroundResource(R.drawable.btn_bianji);
			activity.editMode = false;
            activity.productGrid.setDragEnable(false);
            activity.pullRefreshView.enablePull();
		} else {
			activity.editButton.setBackgroundResource(R.drawable.btn_quren);
			activity.editMode = true;
            activity.productGrid.setDragEnable(true);
            activity.pullRefreshView.disablePull();
		}
		activity.refreshAdViews();
		activity.adapter.updateItems(activity.goodsData, activity.editMode); // 通知数据更改，更新界面
	}
}
