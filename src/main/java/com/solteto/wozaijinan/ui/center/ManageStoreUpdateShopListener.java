/*
 * Opens the shop registration update screen, but only when the activity's shop name is non-null
 * and still has characters after trimming. A null or blank name makes the click do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

class ManageStoreUpdateShopListener implements View.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreUpdateShopListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        if(activity.shopName != null && activity.shopName.trim().length() > 0) {
            Intent intent = new Intent(activity, UpdateShopRegisterActivity.class);
            activity.startActivity(intent);
        }
	}
}
