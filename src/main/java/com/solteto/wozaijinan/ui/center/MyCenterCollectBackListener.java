/*
 * Routes a tap on its view to the collect activity's onBackPress, which is all the listener does.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class MyCenterCollectBackListener implements View.OnClickListener {

	final MyCenterCollectActivity activity;

	MyCenterCollectBackListener(MyCenterCollectActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPress();
	}
}
