/*
 * Starts checkout from the cart by rebuilding the activity's selected-items list through
 * collectSelected. It opens the order confirmation screen with that list when items are selected
 * and selectedCount is at most 20. Otherwise it shows a bottom toast asking the user to select
 * items or saying there are too many.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.ToastUtils;

/**  
 * 结算按钮点击监听者
 */
class CartSettleClickListener implements View.OnClickListener {
	final MyShopingCarActivity activity;
	CartSettleClickListener(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}
	@Override
	public void onClick(View v) {
		if(activity. selectedItems.size()>0){
 			activity.selectedItems.clear();
		}
		activity.collectSelected();
		if (activity.selectedItems.size()>0) {
			// The limit is checked against selectedCount rather than the list size. For example, a
			// count of 21 shows the too-many toast even though items are selected.
			if(activity.selectedCount <= 20){
				Intent loanIntent = new Intent(activity.context,
						FirmOrderActivity.class);
				loanIntent.putExtra("list", activity.selectedItems);
				activity.startActivity(loanIntent);
			}else{
				ToastUtils.showBottomToast(activity.context, activity.resources.getString(R.string.too_more));
			}
		
		} else {
			ToastUtils.showBottomToast(activity.context, activity.resources.getString(R.string.please_selset_product_for_settlement));
		}
		
	}
}
