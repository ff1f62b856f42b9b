/*
 * Handles the unlock action for a locked shop. Nothing happens unless shop info exists with lock
 * state 1. If the audit state is 0, it shows a pending-review toast. Otherwise it opens the unlock
 * application screen with the shop id and the lock content.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.data.UserInfo;

class ManageStoreUnlockClickListener implements android.view.View.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreUnlockClickListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		if (activity.shopInfo != null && activity.shopInfo.getLockState() == 1) {         
			if (activity.shopInfo.getAuditState() == 0) {
				Toast.makeText(activity, "正在审核中，请等待。。。", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(activity, UnLockApplyActivity.class);
				UserInfo user = BaseApplication.getInstance().getUserInfo();	
				// With no logged-in user, the intent is dropped and no screen opens.
				if (user != null) {
					intent.putExtra("shopId", user.getShopId());
					intent.putExtra("content", activity.shopInfo.getLockContent());
					activity.startActivity(intent);
				}
			}
		}
	}
}
