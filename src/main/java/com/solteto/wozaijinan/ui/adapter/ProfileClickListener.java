/*
 * Opens the movement page of the user behind a message. A tap builds an intent for
 * TAMovementActivity carrying the message's user id under "userId" and starts it from the
 * adapter's context. bindView attaches one such listener per message.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.ui.center.TAMovementActivity;

class ProfileClickListener implements View.OnClickListener {

	final MessageCommentAdapter adapter;
	private final MessageItem message;

	ProfileClickListener(MessageCommentAdapter messagecommentadapter,
			MessageItem messageitem) {
		adapter = messagecommentadapter;
		message = messageitem;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, TAMovementActivity.class);
		intent.putExtra("userId", message.getUserId());
		adapter.context.startActivity(intent);
	}
}
