package com.solteto.wozaijinan.ui.business;

/**
 * Team grid of the workroom edit screen: the "001" tile opens the add-member screen, any other
 * tile opens that member for editing.
 */
class TeamItemClickListener extends CaseGridItemClickListener {

	TeamItemClickListener(MyBusinessWorkRoomEditActivity activity) {
		super(activity, activity.REQUEST_CASE_REFRESH_A, activity.REQUEST_CASE_REFRESH_B);
	}
}
