package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Team grid of the workroom edit screen: the "001" tile opens the add-member screen, any other
 * tile opens that member for editing.
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {

	final MyBusinessWorkRoomEditActivity activity;

	TeamItemClickListener(MyBusinessWorkRoomEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String memberId = activity.caseList.get(position).getId();
		if ("001".equals(memberId)) {
			Intent intent = new Intent(activity, MyBusinessTeamAddActivity.class);
			activity.startActivityForResult(intent, activity.REQUEST_CASE_REFRESH_A);
		} else {
			Intent intent = new Intent(activity, MyBusinessTeamEditActivity.class);
			intent.putExtra("memberId", memberId);
			activity.startActivityForResult(intent, activity.REQUEST_CASE_REFRESH_B);
		}
	}
}
