/*
 * Fills the EditListHandler hooks for the factory order screen by writing straight into
 * MyFactoryOrderActivity's fields. redraw stops loading and binds the order list, select stores
 * the chosen order id, and askDelete opens the delete dialog.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.ui.adapter.OrderListAdapter;

/**
 * Main-thread handler for the factory orders.
 */
class OrderHandler extends EditListHandler {

	final MyFactoryOrderActivity activity;

	OrderHandler(MyFactoryOrderActivity act) {
		this.activity = act;
	}

	@Override
	void redraw() {
		activity.stopLoading();
		// The adapter is built on the first redraw, with this handler passed in. Later redraws
		// only swap in the data and edit mode.
		if (activity.orderAdapter == null) {
			activity.orderAdapter = new OrderListAdapter(activity, activity.orders, activity.isEditMode, this);
			activity.orderList.setAdapter(activity.orderAdapter);
		} else {
			activity.orderAdapter.setData(activity.orders, activity.isEditMode);
			activity.orderAdapter.notifyDataSetChanged();
		}
		// The empty-data image shows only when orders is empty, so orders must be non-null here.
		activity.nullDataImage.setVisibility(activity.orders.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	void select(String id) {
		activity.selectedOrderId = id;
	}

	@Override
	void askDelete() {
		activity.showDeleteDialog();
	}
}
