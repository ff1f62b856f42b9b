/*
 * On click it starts the rotation on the area label, has showAreaPopup build or refresh the popup,
 * and shows the popup below the clicked view.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;

class ShowDropDownListener implements View.OnClickListener {
	final MainActivity activity;

	ShowDropDownListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectAreaText.startAnimation(activity.rotateAnimation);
		// showAreaPopup must leave areaPopup non-null before the next line shows it.
		activity.showAreaPopup();
		activity.areaPopup.showAsDropDown(v);
	}
}
