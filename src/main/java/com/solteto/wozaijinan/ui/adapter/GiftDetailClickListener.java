/*
 * Opens GiftDetailActivity for a tapped gift that is in stock, passing its id, minimum level and
 * the adapter's current enableFlag and reason so the detail screen gets the same purchase state;
 * an out-of-stock gift shows a toast instead.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.GiftDetailActivity;
import com.solteto.wozaijinan.util.ToastUtils;

class GiftDetailClickListener implements View.OnClickListener {
	final GiftListAdapter adapter;
	final int position;

	GiftDetailClickListener(GiftListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing while the adapter's list is empty.
		if (adapter.gifts.size() > 0) {
			if (adapter.gifts.get(position).getStock() > 0) {
				Intent giftDetail = new Intent(adapter.context,
						GiftDetailActivity.class);
				giftDetail.putExtra("giftid",
						adapter.gifts.get(position).getId());
				giftDetail
						.putExtra("miniLevel",
								adapter.gifts.get(position).getMinLevel());
				giftDetail.putExtra("enable", adapter.enableFlag);
				giftDetail.putExtra("reason", adapter.reason);
				adapter.context.startActivity(giftDetail);
			} else {
				ToastUtils.showBottomToast(adapter.context, "\u4eb2\uff0c\u60a8\u4e0b\u624b\u665a\u4e86");
			}
		}
	}
}
