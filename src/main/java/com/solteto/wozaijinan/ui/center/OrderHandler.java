package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solteto.wozaijinan.ui.adapter.OrderListAdapter;

/**
 * Main-thread handler for the factory orders. Message 257 redraws the list, and 258 asks to
 * delete the order whose id it carries.
 */
class OrderHandler extends Handler {

	final MyFactoryOrderActivity activity;

	OrderHandler(MyFactoryOrderActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 257:
			activity.stopLoading();
			if (activity.orderAdapter == null) {
				activity.orderAdapter = new OrderListAdapter(activity, activity.orders, activity.isEditMode, this);
				activity.orderList.setAdapter(activity.orderAdapter);
			} else {
				activity.orderAdapter.setData(activity.orders, activity.isEditMode);
				activity.orderAdapter.notifyDataSetChanged();
			}
			activity.nullDataImage.setVisibility(activity.orders.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		case 258:
			activity.selectedOrderId = (String) msg.obj;
			if (!"".equals(activity.selectedOrderId)) {
				activity.showDeleteDialog();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
