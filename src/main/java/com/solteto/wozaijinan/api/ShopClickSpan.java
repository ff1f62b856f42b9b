package com.solteto.wozaijinan.api;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solteto.wozaijinan.ui.business.StoreActivity;

/**
 * Opens StoreActivity for a shop when its span is tapped. It reads context and shopId from the
 * LoadShopNameTask that created it at click time, rather than copying them.
 */
class ShopClickSpan extends ClickableSpan {

	final LoadShopNameTask task;

	ShopClickSpan(LoadShopNameTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View widget) {
		Intent i = new Intent(task.context, StoreActivity.class);
		i.putExtra("shopid", task.shopId);
		task.context.startActivity(i);
	}
}
