/*
 * Lets the user toggle four chat notification options: notifications, sound, vibration and speaker
 * playback. Each switch is stored as a boolean under an hx_ key in the user_pre preferences and
 * applied to the EMChatManager chat options. onCreate loads the preferences and chat options
 * before initViews attaches the listeners and restoreSwitches sets the boxes from the stored
 * values.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;

public class SettingActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private TextView titleText = null;

	private CheckBox notificationCheckBox;

	private CheckBox soundCheckBox;

	private CheckBox vibrateCheckBox;

	private CheckBox speakerCheckBox;

	private LinearLayout voiceVibrateLayout;

	private Context context = null;

	private SharedPreferences prefs;

	/**
	 * Fetched once and changed in place; each change is pushed back with setChatOptions.
	 */
	private EMChatOptions chatOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		context = SettingActivity.this;

		prefs = getSharedPreferences("user_pre",
				MODE_PRIVATE);

		chatOptions = EMChatManager.getInstance().getChatOptions();

		initViews();
		// Runs after the listeners are attached, so each setChecked that changes a box's state
		// fires onCheckedChanged, which writes the same value back and reapplies it to the chat
		// options. A call that leaves the state unchanged fires nothing.
		restoreSwitches();
	}

	private void initViews() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titlename_txt);
		titleText.setText("设置");
		notificationCheckBox = (CheckBox) findViewById(R.id.iv_switch_notification_cb);
		notificationCheckBox.setOnCheckedChangeListener(this);

		voiceVibrateLayout = (LinearLayout) findViewById(R.id.setting_voice_vibrate_layout);
		soundCheckBox = (CheckBox) findViewById(R.id.iv_switch_sound_cb);
		soundCheckBox.setOnCheckedChangeListener(this);
		vibrateCheckBox = (CheckBox) findViewById(R.id.iv_switch_vibrate_cb);
		vibrateCheckBox.setOnCheckedChangeListener(this);
		speakerCheckBox = (CheckBox) findViewById(R.id.iv_switch_speaker_cb);
		speakerCheckBox.setOnCheckedChangeListener(this);
	}

	private void restoreSwitches() {
		// A missing key counts as true, so on first use every option starts on.
		if (prefs.getBoolean("hx_notification", true)) {
			notificationCheckBox.setChecked(true);
		} else {
			notificationCheckBox.setChecked(false);
		}

		if (prefs.getBoolean("hx_sound", true)) {
			soundCheckBox.setChecked(true);
		} else {
			soundCheckBox.setChecked(false);
		}

		if (prefs.getBoolean("hx_vibrate", true)) {
			vibrateCheckBox.setChecked(true);
		} else {
			vibrateCheckBox.setChecked(false);
		}

		if (prefs.getBoolean("hx_speaker", true)) {
			speakerCheckBox.setChecked(true);
		} else {
			speakerCheckBox.setChecked(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			onBackPress();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.iv_switch_notification_cb:
			// Turning notifications off hides the sound and vibration row and disables both
			// background notification and notification itself; turning it on reverses both.
			if (isChecked) {
				voiceVibrateLayout.setVisibility(View.VISIBLE);
				prefs.edit().putBoolean("hx_notification", true)
						.commit();
			} else {
				voiceVibrateLayout.setVisibility(View.GONE);
				prefs.edit().putBoolean("hx_notification", false)
						.commit();
			}
			chatOptions.setShowNotificationInBackgroud(isChecked);
			chatOptions.setNotificationEnable(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			break;
		case R.id.iv_switch_sound_cb:
			if (isChecked) {
				prefs.edit().putBoolean("hx_sound", true).commit();
			} else {
				prefs.edit().putBoolean("hx_sound", false).commit();
			}
			chatOptions.setNoticeBySound(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			break;
		case R.id.iv_switch_vibrate_cb:
			if (isChecked) {
				prefs.edit().putBoolean("hx_vibrate", true).commit();
			} else {
				prefs.edit().putBoolean("hx_vibrate", false)
						.commit();
			}
			chatOptions.setNoticedByVibrate(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			break;
		case R.id.iv_switch_speaker_cb:
			if (isChecked) {
				prefs.edit().putBoolean("hx_speaker", true).commit();
			} else {
				prefs.edit().putBoolean("hx_speaker", false)
						.commit();
			}
			chatOptions.setUseSpeaker(isChecked);
			EMChatManager.getInstance().setChatOptions(chatOptions);
			break;
		default:

			break;
		}
	}

}
