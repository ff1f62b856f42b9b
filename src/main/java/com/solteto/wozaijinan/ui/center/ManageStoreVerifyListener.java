/*
 * Click listener that starts AuthenticationActivity from the held ManageStoreActivity.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The verify prompt's confirm button: it opens the authentication screen.
 */
class ManageStoreVerifyListener implements DialogInterface.OnClickListener {

	final ManageStoreActivity activity;

	ManageStoreVerifyListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not read, so any button this listener is set on opens the same
		// screen.
		activity.startActivity(new Intent(activity, AuthenticationActivity.class));
	}
}
