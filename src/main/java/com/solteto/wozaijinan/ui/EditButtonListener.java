/*
 * Toggles the host URL field on the settings screen between locked and editable.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;

import com.solteto.wozaijinan.common.AppConfig;

class EditButtonListener implements View.OnClickListener
{

	final HostChangeActivity activity;

	EditButtonListener(HostChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click while the field is editable is a save. It locks the field, labels the button
		// "修改", and applies the typed URL to AppConfig for this process and to preferences for
		// later launches. Otherwise the click unlocks the field and labels the button "保存".
		if (activity.hostInput.isEnabled()) {
			activity.hostInput.setEnabled(false);
			activity.editButton.setText("修改");
			AppConfig.serverBaseUrl = activity.hostInput.getText().toString();
			activity.saveUrl(activity.hostInput.getText().toString());
		} else {
			activity.hostInput.setEnabled(true);
			activity.editButton.setText("保存");
		}
	}

}
