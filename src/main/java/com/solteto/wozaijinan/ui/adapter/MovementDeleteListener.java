/*
 * Handles clicks on a movement row's delete icon by posting a message with what 258 and the
 * movement id to the adapter's handler; nothing happens when that handler is null.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.os.Message;
import android.view.View;

class MovementDeleteListener implements View.OnClickListener {

	final TaMovementAdapter2 adapter;
	final String movementId;

	MovementDeleteListener(TaMovementAdapter2 adapter, String movementId) {
		this.adapter = adapter;
		this.movementId = movementId;
	}

	@Override
	public void onClick(View v) {
		if (adapter.handler != null) {
			Message msg = adapter.handler.obtainMessage();
			// 删除动态
			msg.what = 258;
			msg.obj = movementId;
			adapter.handler.sendMessage(msg);
		}
	}
}
