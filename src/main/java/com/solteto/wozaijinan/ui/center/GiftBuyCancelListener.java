/*
 * Cancel-button listener for a GiftBuyActivity exchange dialog. It reaches the activity through
 * the exchange task it holds.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;

class GiftBuyCancelListener implements View.OnClickListener {

	final GiftBuyActivity.GiftExchangeTask holder;
	final CustomDialog dialog;

	GiftBuyCancelListener(GiftBuyActivity.GiftExchangeTask giftExchangeTask, CustomDialog dialog) {
		this.holder = giftExchangeTask;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Cancelling the exchange dialog still reloads the activity through GiftBuyRefreshTask.
		dialog.dismiss();
		holder.activity.new GiftBuyRefreshTask().execute();
	}

}
