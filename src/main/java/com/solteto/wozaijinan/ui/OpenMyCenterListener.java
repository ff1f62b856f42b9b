/*
 * Opens MyCenterActivity from MainActivity on click, without finishing MainActivity.
 */
package com.solteto.wozaijinan.ui;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.MyCenterActivity;

class OpenMyCenterListener implements View.OnClickListener{
	final MainActivity activity;
	OpenMyCenterListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyCenterActivity.class);
		activity.startActivity(intent);
	}
}
