/*
 * Gates the personal center's feature buttons on login. When the isLogin preference is false, a
 * login dialog is shown. Otherwise the clicked id opens the friends, published items or messages
 * screen, and unknown ids do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.R;

class MyCenterFeatureListener implements android.view.View.OnClickListener {

	final MyCenterActivity activity;

	MyCenterFeatureListener(MyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Login state here comes from the isLogin preference, which counts as false when it is
		// missing.
		if (!activity.userPrefs.getBoolean("isLogin", false)) {
			activity.showLoginDialog();
		} else {
			switch (v.getId()) {
				case R.id.center_friend_btn:
		            Intent friendIntent = new Intent(activity, MyFriendsActivity.class);
		            activity.startActivity(friendIntent);
		            break;
				case R.id.center_partake_btn:
		            Intent intent = new Intent(activity, MyCenterPublishActivity.class);
		            activity.startActivity(intent);
		            break;
				case R.id.center_message_btn:
		            Intent messageIntent = new Intent(activity, MyMessageActivity.class);
		            activity.startActivity(messageIntent);
		            break;
				default:
					break;
			}
		}
	}
}
