/*
 * Starts sharing the store only when the activity's shop name is non-null and not blank after
 * trimming. Otherwise the click does nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

class ManageStoreAdClickListener implements View.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreAdClickListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.shopName != null && activity.shopName.trim().length() > 0) {
            activity.shareStore();
        }
	}
}
