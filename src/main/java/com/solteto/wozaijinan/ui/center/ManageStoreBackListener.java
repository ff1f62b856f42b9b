/*
 * Click handler that passes the press to the store management activity's own onBackPress method.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ManageStoreBackListener implements View.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreBackListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPress();
	}
}
