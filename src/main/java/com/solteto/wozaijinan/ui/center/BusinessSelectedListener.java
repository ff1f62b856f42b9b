/*
 * Maps a spinner selection to a main business category ID and stores it on the shop registration
 * activity.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class BusinessSelectedListener implements AdapterView.OnItemSelectedListener{
	final UpdateShopRegisterActivity owner;

	BusinessSelectedListener(UpdateShopRegisterActivity owner) {
		this.owner = owner;
	}
	/**
	 * The position indexes owner.categoryIds, so that list must follow the spinner's item order.
	 * The ID is kept in a static field and logged.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		//获取主营类型ID
        UpdateShopRegisterActivity.categoryId = owner.categoryIds.get(position);
		Log.e("mainBusiID", UpdateShopRegisterActivity.categoryId+"");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
