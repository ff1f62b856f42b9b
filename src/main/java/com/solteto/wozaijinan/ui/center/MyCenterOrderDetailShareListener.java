/*
 * On tap, passes the phone number of the captured OrderItem2 to AppUtils.dialPhone with the
 * application context; nothing else about the order is used.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.common.AppUtils;
import com.solteto.wozaijinan.data.OrderItem2;

class MyCenterOrderDetailShareListener implements View.OnClickListener {
	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	final OrderItem2 item;

	MyCenterOrderDetailShareListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder,OrderItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AppUtils.dialPhone(holder.activity.getApplicationContext(), item.getPhone());
	}
}
