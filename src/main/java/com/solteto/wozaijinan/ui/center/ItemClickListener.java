package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.solteto.wozaijinan.cache.model.NotifyDetail;

/**
 * Row click on the demand and workroom message lists: a message from someone else is answered
 * as a consult, with its id, and the reply bar shows.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final RequirementMessageActivity requirementActivity;
	final WorkRoomMessageActivity workRoomActivity;

	ItemClickListener(RequirementMessageActivity activity) {
		this.requirementActivity = activity;
		this.workRoomActivity = null;
	}

	ItemClickListener(WorkRoomMessageActivity activity) {
		this.requirementActivity = null;
		this.workRoomActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Context context = adapterView.getContext();
		String userId = context.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("userid", "");
		// Position 0 is the list header, so row 1 is messages[0].
		NotifyDetail message = requirementActivity != null ? requirementActivity.messages.get(position - 1)
				: workRoomActivity.messages.get(position - 1);
		if (userId.equals(message.getSummary())) {
			return;
		}
		RelativeLayout bottomLayout;
		if (requirementActivity != null) {
			requirementActivity.consultId = message.getUrl();
			requirementActivity.consultMode = !message.isRead();
			bottomLayout = requirementActivity.bottomLayout;
		} else {
			workRoomActivity.consultId = message.getUrl();
			workRoomActivity.isConsult = !message.isRead();
			bottomLayout = workRoomActivity.bottomLayout;
		}
		bottomLayout.setVisibility(View.VISIBLE);
	}
}
