/*
 * Shows the app's version code and name plus the UMENG_CHANNEL and JPUSH_CHANNEL manifest
 * metadata. It lets the user pick a city and edit the server base URL. CityCheckedListener and
 * EditButtonListener serve the radio group and the edit button and call back into applyCity and
 * saveUrl, while HostTouchListener opens the URL suggestions. Both choices go to the "config"
 * preferences file and to AppConfig's static fields, so they take effect in the running process
 * and also persist.
 */
package com.solteto.wozaijinan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;

public class HostChangeActivity extends BaseActivity {

	private RadioGroup cityGroup;

	private RadioButton jinanRadio;

	private RadioButton guangzhouRadio;

	/**
	 * Value holder passed from CityCheckedListener to applyCity; its defaults match the listener's
	 * Jinan case.
	 */
	class CityInfo {
		String cityId = "370100";
		String cityZone = "0531";
		String cityName = "济南";
	}

	/**
	 * Package-private so EditButtonListener and HostTouchListener can reach the field and the
	 * button.
	 */
	AutoCompleteTextView hostInput;
	Button editButton;
	
	/**
	 * Suggestions for the host field only; any typed URL is accepted.
	 */
	String[] hostUrls = { "http://api.demo-service.example:8080/inHere",
			"http://192.168.1.110:8080/inHere",
			"http://192.168.1.119:8080/inHere",
			"http://api.demo-service.example:8080/inJiNan",
			"http://192.168.1.110:8080/inJiNan",
			"http://192.168.1.119:8080/inJiNan"
	};

	/**
	 * Both listeners are built in field initialisers with this activity; they touch views only
	 * when called, after onCreate has set them.
	 */
	private RadioGroup.OnCheckedChangeListener cityCheckedListener = new CityCheckedListener(this);

	private View.OnClickListener editClickListener = new EditButtonListener(this);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_host_change_layout);

		// If any package lookup here throws NameNotFoundException, every step after it is skipped.
		try {
			String version_code = Integer.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
			TextView versionCode = (TextView) findViewById(R.id.version_code);
			versionCode.setText(version_code);
			String version_name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView versionName = (TextView) findViewById(R.id.version_name);
			versionName.setText(version_name);

			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// Channel values come from the manifest meta-data, read with GET_META_DATA and shown
			// as text.
			String umengChannel = appInfo.metaData.get("UMENG_CHANNEL").toString();
			TextView umengChannelText = (TextView) findViewById(R.id.umeng_channel);
			umengChannelText.setText(umengChannel);

			ApplicationInfo appInfo2 = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String jpushChannel = appInfo2.metaData.get("JPUSH_CHANNEL").toString();
			TextView jpushChannelText = (TextView) findViewById(R.id.jpush_channel);
			jpushChannelText.setText(jpushChannel);

			cityGroup = (RadioGroup) findViewById(R.id.city_group);
			cityGroup.setOnCheckedChangeListener(cityCheckedListener);
			jinanRadio = (RadioButton) findViewById(R.id.jinan);
			guangzhouRadio = (RadioButton) findViewById(R.id.guangzhou);
			// Checking a radio button fires cityCheckedListener, so the saved city is applied to
			// AppConfig again on each start. That is why the listener is set before this call.
			selectDefaultCity();
			
			hostInput = (AutoCompleteTextView)findViewById(R.id.current_host);
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
					hostUrls);
			hostInput.setAdapter(arrayAdapter);
			hostInput.setOnTouchListener(new HostTouchListener(this));
			
			editButton = (Button)findViewById(R.id.edit_button);
			editButton.setOnClickListener(editClickListener);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
		// Refills the host field on every resume from the saved "url" preference, falling back to
		// the current AppConfig.serverBaseUrl.
		hostInput.setText(loadSavedUrl());
	}


	/**
	 * Updates the process-wide AppConfig city first, then saves the same three values under cid,
	 * cname and czone. commit writes synchronously.
	 */
	void applyCity(HostChangeActivity.CityInfo cityInfo) {
		AppConfig.cityId = cityInfo.cityId;
		AppConfig.cityName = cityInfo.cityName;
		AppConfig.cityZone = cityInfo.cityZone;
		
		SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("cid", cityInfo.cityId);
		editor.putString("cname", cityInfo.cityName);
		editor.putString("czone", cityInfo.cityZone);
		editor.commit();
	}
	
	/**
	 * Only a stored id of "370100" selects Jinan, and the default when nothing is stored is also
	 * Jinan. Any other stored id checks the Guangzhou button.
	 */
	private void selectDefaultCity() {
		SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
		String cid_ = settings.getString("cid", "370100");
		if (cid_.equals("370100")) {
			jinanRadio.setChecked(true);
		} else {
			guangzhouRadio.setChecked(true);
		}
	}

	/**
	 * Saves the URL under "url" in "config", the key loadSavedUrl reads.
	 */
	void saveUrl(String url) {
		SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("url", url);
		editor.commit();
	}

	private String loadSavedUrl() {
		SharedPreferences settings = getSharedPreferences("config", Context.MODE_PRIVATE);
		String url = settings.getString("url", AppConfig.serverBaseUrl);
		return url;
	}

}
