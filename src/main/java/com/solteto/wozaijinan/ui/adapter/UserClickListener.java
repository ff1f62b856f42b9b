package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

/**
 * 用户detail
 */
class UserClickListener implements View.OnClickListener {
	
	final CommentAdapter adapter;

	final CommentItem3 item;

	UserClickListener(CommentAdapter adapter, CommentItem3 item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	/**
	 * Opens TAMovementActivity with item.getUserId() as "userId". The item is fixed when the listener is
	 * created.
	 */
	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.context, TAMovementActivity.class);
		i.putExtra("userId", item.getUserId());
		adapter.context.startActivity(i);
	}
}
