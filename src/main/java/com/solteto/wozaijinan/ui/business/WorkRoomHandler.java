package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.data.WorkRoom;
import com.solteto.wozaijinan.ui.adapter.CaseGridAdapter;

import java.util.ArrayList;

/**
 * what 1: the workroom was loaded. The team grid is rebuilt over the new member list and the case
 * rows are redrawn; on the edit screen the phone rows and the form are filled from the workroom
 * too, its logo counting as already uploaded.
 */
class WorkRoomHandler extends Handler {

	private MyBusinessWorkRoomNextActivity nextActivity;
	private MyBusinessWorkRoomEditActivity editActivity;

	WorkRoomHandler(MyBusinessWorkRoomNextActivity activity) {
		this.nextActivity = activity;
	}

	WorkRoomHandler(MyBusinessWorkRoomEditActivity activity) {
		this.editActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (nextActivity != null) {
				nextActivity.caseAdapter = new CaseGridAdapter(nextActivity, nextActivity.caseList);
				nextActivity.caseGrid.setAdapter(nextActivity.caseAdapter);
				nextActivity.showTeamViews();
			} else if (editActivity != null) {
				showWorkRoom(editActivity);
			}
		}
		super.handleMessage(msg);
	}

	private void showWorkRoom(MyBusinessWorkRoomEditActivity activity) {
		activity.caseAdapter = new CaseGridAdapter(activity, activity.caseList);
		activity.teamGrid.setAdapter(activity.caseAdapter);
		activity.refreshTeamViews();

		WorkRoom workRoom = activity.workRoom;
		String logo = workRoom.getImageUrl();
		if (logo != null && !"".equals(logo)) {
			activity.logoFileName = logo;
			activity.placeholderLoader.displayImage(logo, activity.logoImage);
		}
		if (workRoom.getIsTeam() == 1) {
			activity.isTeam = "1";
			activity.teamRadio.setChecked(true);
		} else {
			activity.isTeam = "0";
			activity.personRadio.setChecked(true);
		}
		activity.contentEdit.setText(workRoom.getDescription());
		activity.scopeText = workRoom.getServiceArea();
		activity.scopeIds = workRoom.getScopeNum();
		activity.rangeEdit.setText(activity.scopeText);
		activity.addressEdit.setText(workRoom.getAddress());
		activity.teleList = workRoom.getPhones() != null ? workRoom.getPhones() : new ArrayList<String>();
		activity.refreshTeleViews();
	}
}
