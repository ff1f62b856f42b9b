/*
 * Opens StoreActivity for a tapped row of the sorted store list, passing that shop's id as the
 * "shopid" extra.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class SortedStoreItemClickListener implements AdapterView.OnItemClickListener
{
	final SortedStoreListFragment fragment;

	SortedStoreItemClickListener(SortedStoreListFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{

		// Rows with a negative id are skipped; otherwise the id, not the position, is the index
		// into shopList.
		if ((int) id >= 0) {
			Intent  intent = new Intent();
			intent.setClass(fragment.getActivity(), StoreActivity.class);
			intent.putExtra("shopid", fragment.shopList.get((int) id).getId());
			fragment.startActivity(intent);
		}
	}
}
