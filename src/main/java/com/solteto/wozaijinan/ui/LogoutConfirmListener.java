/*
 * Confirm action of the exit dialog: it turns GPS off through the activity if it is on, stops
 * TimeCountService, then asks BaseApplication to exit.
 */
package com.solteto.wozaijinan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.service.TimeCountService;

class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;

	LogoutConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Guarded by isGpsEnabled, so toggleGps is called only while GPS is enabled.
		if (MainActivity.isGpsEnabled(activity))
			activity.toggleGps();
		activity.stopService(new Intent(
				activity.getApplicationContext(), TimeCountService.class));
		
		BaseApplication.getInstance().exitApp();
	}
}
