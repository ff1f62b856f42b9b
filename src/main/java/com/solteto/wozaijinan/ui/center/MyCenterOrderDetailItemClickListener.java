/*
 * Opens the detail page for a tapped product row of the order, choosing the factory screen or the
 * product screen from the activity's commentFlag.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.business.FactoryDetailsActivity;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;

class MyCenterOrderDetailItemClickListener implements AdapterView.OnItemClickListener {

	final MyCenterOrderDetailActivity activity;
	
	MyCenterOrderDetailItemClickListener(MyCenterOrderDetailActivity act) {
		this.activity = act;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not the position, indexes productList. Negative ids and empty or "null"
		// item ids are ignored.
		if(id>=0&&!"".equals(activity.productList.get((int)id).getItemId())
				&&!"null".equals(activity.productList.get((int)id).getItemId())
				&&activity.productList.size() != 0){
			// commentFlag is copied from the order item when the password dialog opens. A value of
			// 0 sends the item id and image as factoryId and factoryImg; any other value sends the
			// id as productId.
			if(activity.commentFlag == 0){
				Intent intent = new Intent(activity, FactoryDetailsActivity.class);
				intent.putExtra("factoryId", activity.productList.get((int)id).getItemId());
				intent.putExtra("factoryImg", activity.productList.get((int)id).getImage());
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
			    intent.putExtra("productId", activity.productList.get((int)id).getItemId());
			    activity.startActivity(intent);
			}
		}
	}

}
