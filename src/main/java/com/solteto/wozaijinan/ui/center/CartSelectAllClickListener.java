/*
 * Applies the select-all checkbox state to every cart row, then redraws the list and recomputes
 * the total price.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

/**  
 * 购物车全选按钮监听者
 */
class CartSelectAllClickListener implements View.OnClickListener {
	final MyShopingCarActivity activity;
	CartSelectAllClickListener(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}

	@Override
	public void onClick(View v) {
		activity.cartCount = activity.cartAdapter.getCount();
		
		for (int i = 0; i < activity.cartCount; i++) {
			activity.cartAdapter.getItems()
					.get(i)
					.setChecked(activity.selectAllBox.isChecked());
		}
		// The redraw and the price update run only after all rows have changed, so the total
		// reflects the whole new selection.
		activity.cartAdapter.notifyDataSetChanged();
		activity.updateTotalPrice();

	}
}
