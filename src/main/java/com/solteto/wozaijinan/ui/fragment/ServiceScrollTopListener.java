/*
 * Jumps the service list back to its first row, the search header, when the go-to-top button is
 * tapped.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.view.View;

class ServiceScrollTopListener implements View.OnClickListener {

	final ServiceListFragment fragment;
	
	ServiceScrollTopListener(ServiceListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		fragment.listView.setSelection(0);
	}

}
