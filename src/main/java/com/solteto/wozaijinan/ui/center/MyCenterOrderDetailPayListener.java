/*
 * Starts WXPayEntryActivity for the order's logical id, building the intent with the application
 * context and launching it from the activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.OrderItem2;
import com.solteto.wozaijinan.wxapi.WXPayEntryActivity;

class MyCenterOrderDetailPayListener implements View.OnClickListener {

	final MyCenterOrderDetailActivity.LoadOrderDetailTask holder;
	final OrderItem2 item;

	MyCenterOrderDetailPayListener(MyCenterOrderDetailActivity.LoadOrderDetailTask holder, OrderItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity.getApplicationContext(), WXPayEntryActivity.class);    					
		// logicOrderId is the only extra, taken from the OrderItem2 captured when the listener was
		// built.
		intent.putExtra("logicOrderId", item.getLogicOrderId());
		holder.activity.startActivity(intent);
	}
}
