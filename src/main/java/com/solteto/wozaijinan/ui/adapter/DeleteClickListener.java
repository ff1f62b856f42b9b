/*
 * Forwards a delete tap to the owning adapter's Handler as a message with what 258 and the row's
 * postId as obj; with no handler set, the tap does nothing.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.os.Message;
import android.view.View;

/**
 * 删除动态监听
 */
class DeleteClickListener implements View.OnClickListener {
	
	final MovementAdapter adapter;
	
	final String postId;
	
	DeleteClickListener(MovementAdapter adapter,String postId) {
		this.adapter = adapter;
		this.postId = postId;
	}

	@Override
	public void onClick(View v) {
		if (adapter.handler != null) {
			Message msg = adapter.handler.obtainMessage();
			msg.what = 258;
			msg.obj = postId;
			adapter.handler.sendMessage(msg);
		}

	}

}
