package com.solteto.wozaijinan.ui.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.CaseItem;

/**
 * Team grid of the workroom setup screen: the "001" tile opens the add-member screen, any other
 * tile opens that member for editing. Both return to editRequestCode, which reloads the screen.
 * TeamItemClickListener does the same for the edit screen, with its own request codes.
 */
class CaseGridItemClickListener implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final int addRequest;
	private final int editRequest;

	CaseGridItemClickListener(MyBusinessWorkRoomNextActivity activity) {
		this(activity, activity.editRequestCode, activity.editRequestCode);
	}

	CaseGridItemClickListener(Activity activity, int addRequest, int editRequest) {
		this.activity = activity;
		this.addRequest = addRequest;
		this.editRequest = editRequest;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String memberId = ((CaseItem) parent.getItemAtPosition(position)).getId();
		if ("001".equals(memberId)) {
			activity.startActivityForResult(new Intent(activity, MyBusinessTeamAddActivity.class), addRequest);
		} else {
			Intent intent = new Intent(activity, MyBusinessTeamEditActivity.class);
			intent.putExtra("memberId", memberId);
			activity.startActivityForResult(intent, editRequest);
		}
	}
}
