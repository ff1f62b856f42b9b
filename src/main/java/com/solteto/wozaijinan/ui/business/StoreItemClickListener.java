/*
 * Opens StoreActivity for a tapped row of the nearby store list, passing that shop's id as the
 * "shopid" extra.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class StoreItemClickListener implements AdapterView.OnItemClickListener
{
	final StoreListFragment fragment;

	StoreItemClickListener(StoreListFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{

		// A negative row id is ignored; otherwise the id, not the position, is the index into
		// shopList.
		if ((int) id >= 0) {
			Intent  intent = new Intent();
			intent.setClass(fragment.getActivity(), StoreActivity.class);
			intent.putExtra("shopid", fragment.shopList.get((int) id).getId());
			fragment.startActivity(intent);
		}
	}
}
