/*
 * Opens the friends message screen for a tapped comment notification. It passes type "1", the
 * notification's summary as the target uid, and a display name. The name is the message id, or the
 * entity id when the message id is null or blank.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.cache.model.NotifyDetail;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final ProductMessageFragment activity;
	MessageItemClickListener(ProductMessageFragment messageFragment) {
		activity=messageFragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The list position runs one ahead of messages, so tapping position 1 opens
		// messages.get(0).
		NotifyDetail notify = (NotifyDetail) activity.messages.get(position - 1);
		Intent intent = new Intent(activity.getActivity(), FriendsMessageActivity.class);
		intent.putExtra("type", "1");
		intent.putExtra("touid", notify.getSummary());
		intent.putExtra("toName", (notify.getMessageId() != null && notify
				.getMessageId().trim().length() > 0) ? notify
				.getMessageId() : notify.getEntityId());
		activity.startActivity(intent);
	}
}
