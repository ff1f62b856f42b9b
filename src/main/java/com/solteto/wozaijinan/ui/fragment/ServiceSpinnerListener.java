/*
 * Turns a category choice into a reload: the spinner position picks the matching entry of the
 * application's service id array, which becomes the request type before the list is asked to
 * refresh.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.BaseApplication;

class ServiceSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ServiceListFragment fragment;
	
	ServiceSpinnerListener(ServiceListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedType = BaseApplication.getInstance().getServiceIds()[position];
		fragment.listView.startRefresh();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
