package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Team grid of the workroom setup screen: the "001" tile opens the add-member screen, any other
 * tile opens that member for editing. Both return to editRequestCode, which reloads the screen.
 */
class CaseGridItemClickListener implements AdapterView.OnItemClickListener {

	final MyBusinessWorkRoomNextActivity activity;

	CaseGridItemClickListener(MyBusinessWorkRoomNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String memberId = activity.caseList.get(position).getId();
		Intent intent;
		if ("001".equals(memberId)) {
			intent = new Intent(activity, MyBusinessTeamAddActivity.class);
		} else {
			intent = new Intent(activity, MyBusinessTeamEditActivity.class);
			intent.putExtra("memberId", memberId);
		}
		activity.startActivityForResult(intent, activity.editRequestCode);
	}
}
