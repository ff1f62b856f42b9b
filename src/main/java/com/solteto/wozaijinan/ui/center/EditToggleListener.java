/*
 * Toggles FriendsMessageActivity between two list modes keyed on showAvatar. Leaving the true
 * state sets btn_bianji and either deletes the adapter's selected ids or, with none selected, just
 * redraws. Entering it sets btn_del and redraws.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.R;

class EditToggleListener implements View.OnClickListener {

	final FriendsMessageActivity activity;

	EditToggleListener(FriendsMessageActivity friendsMessageActivity) {
		this.activity = friendsMessageActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.showAvatar) {
			activity.showAvatar = false;
			activity.editButton
					.setBackgroundResource(R.drawable.btn_bianji);
			if (activity.adapter != null) {
				// msgIds is replaced by the current selection, and DeleteMessagesTask then works
				// on that list.
				activity.msgIds = activity.adapter.getSelectedIds();
				if (activity.msgIds.size() > 0) {
					activity.new DeleteMessagesTask().execute();
				} else {
					activity.adapter.updateMessages(activity.messages,
							activity.showAvatar);
					activity.adapter.notifyDataSetChanged();
				}
			}
		} else {
			activity.showAvatar = true;
			activity.editButton.setBackgroundResource(R.drawable.btn_del);
			activity.adapter.updateMessages(activity.messages,
					activity.showAvatar);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
