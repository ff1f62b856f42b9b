/*
 * Maps the checked radio button on the host settings screen to a city id, zone and name. It hands
 * them to HostChangeActivity.applyCity, which stores them in AppConfig and in preferences.
 */
package com.solteto.wozaijinan.ui;

import android.widget.RadioGroup;

import com.solteto.wozaijinan.R;

class CityCheckedListener implements RadioGroup.OnCheckedChangeListener
{

	final HostChangeActivity activity;

	CityCheckedListener(HostChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// CityInfo is an inner class, so it needs the activity instance; each case below
		// overwrites its defaults.
		HostChangeActivity.CityInfo info = activity.new CityInfo();
		switch (checkedId) {
		case R.id.jinan:
			info.cityId = "370100";
			info.cityZone = "0531";
			info.cityName = "济南";
			activity.applyCity(info);
			break;
		case R.id.guangzhou:
			info.cityId = "440100";
			info.cityZone = "020";
			info.cityName = "广州";
			activity.applyCity(info);
			break;

		// Any other id leaves the current city unchanged.
		default:
			break;
		}

	}

}
