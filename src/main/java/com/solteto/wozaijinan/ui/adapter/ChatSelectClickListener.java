/*
 * Toggles a chat message's selection when its selection box is tapped. If the message's getUrl()
 * is already in the adapter's selectedIds, it is removed and the box shows the unselected
 * drawable; otherwise it is added and the box shows the selected one. The contains check keeps a
 * URL from being added twice, and messages that share a URL share one selection state.
 */
package com.solteto.wozaijinan.ui.adapter;

import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.cache.model.NotifyDetail;

class ChatSelectClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final int position;

	ChatSelectClickListener(ChatMessageAdapter chatmessageadapter, int i) {
		adapter = chatmessageadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (adapter.selectedIds.contains(((NotifyDetail) adapter.messages
				.get(position)).getUrl())) {
			view
					.setBackgroundResource(R.drawable.btn_xuanze2);
			adapter.selectedIds
					.remove(((NotifyDetail) adapter.messages.get(position))
							.getUrl());
		} else {
			view
					.setBackgroundResource(R.drawable.btn_xuanze1);
			adapter.selectedIds.add(((NotifyDetail) adapter.messages
					.get(position)).getUrl());
		}
	}
}
