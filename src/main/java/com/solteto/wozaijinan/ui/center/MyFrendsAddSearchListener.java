/*
 * Reads the current text of nameText at tap time and passes it to showAddDialog, even when it is
 * empty.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyFrendsAddSearchListener implements View.OnClickListener {

	final MyFrendsAddActivity activity;

	MyFrendsAddSearchListener(MyFrendsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAddDialog(activity.nameText.getText().toString());
	}
}
