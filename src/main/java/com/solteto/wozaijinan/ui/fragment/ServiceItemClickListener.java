/*
 * Opens route planning for a tapped service row. It copies the row's name, address, id, phone,
 * image and coordinates into a ShopInfo and passes it as the "data" extra, with "isService" set to
 * true.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ShopInfo;
import com.solteto.wozaijinan.ui.business.RoutePlanActivity;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final ServiceListFragment fragment;
	
	ServiceItemClickListener(ServiceListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header wrapper reports id -1 for the search header, so this check skips it;
		// other ids are used as indexes into displayedItems.
		int index = (int) id;
		if (index >= 0) { //forward directly
			ServiceItem item = fragment.displayedItems.get(index);
			ShopInfo rsInfo = new ShopInfo();
			rsInfo.setName(item.getName());
			rsInfo.setAddress(item.getAddress());
			rsInfo.setId(item.getId());
			rsInfo.setPhone(item.getPhone());
			rsInfo.setImageUrl(item.getImageUrl());
			rsInfo.setLatitude(item.getLatitude());
			rsInfo.setLongitude(item.getLongitude());
			Intent intent = new Intent(fragment.getActivity(), RoutePlanActivity.class);
			intent.putExtra("data", rsInfo);
			intent.putExtra("isService", true);
			fragment.startActivity(intent);
		}
	}

}
