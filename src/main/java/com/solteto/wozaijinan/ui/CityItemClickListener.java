/*
 * Handles a tap in MainActivity's area popup: it stores the chosen child city in application
 * settings, updates the title, closes the popup and reloads the list.
 */
package com.solteto.wozaijinan.ui;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;

import java.util.HashMap;

class CityItemClickListener implements AdapterView.OnItemClickListener
{

	final	MainActivity	activity;
	
	CityItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		
		// A new map replaces the old one on each tap, holding the id and name of the city at the
		// tapped position. The position must be a valid index into activity.cities.
		activity.childCityParams = new HashMap<String, String>();
		activity.childCityParams.put("child_city_id",activity.cities.get(position).getId());
		activity.childCityParams.put("child_city_name",activity.cities.get(position).getName());
		BaseApplication.getInstance().setSettings(activity.childCityParams);
		
		// Position 0 shows only the city name. Other positions show the app name with the city in
		// full-width brackets, for example app name + "（" + city + "）".
		if(position == 0)
		{
			activity.appNameText.setText(activity.cities.get(position).getName());
		}else{
			activity.appNameText.setText(activity.getResources().getString(R.string.app_name) + "（" + activity.cities.get(position).getName() +"）");
		}
		if (activity.areaPopup != null) {
			activity.areaPopup.dismiss();
		}
		// Stops the label animation that ShowDropDownListener started.
		activity.selectAreaText.clearAnimation();
		// Reloads the list after the settings change above.
		activity.listView.refresh();
		
	}
}
