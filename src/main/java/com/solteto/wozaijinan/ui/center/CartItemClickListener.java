/*
 * Opens a detail screen for a tapped cart row. Rows of type 0 open the store screen with the row's
 * shop id, rows of type 1 open the product screen with its product id, and other types do nothing.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;
import com.solteto.wozaijinan.ui.business.StoreActivity;

/**  
 * 购物车Item点击监听者
 */
class CartItemClickListener implements AdapterView.OnItemClickListener {
	final MyShopingCarActivity activity;
	CartItemClickListener(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, cast to int, indexes both activity.cartItems (for the type) and the
		// adapter's items (for the ids), so the two lists must line up.
		int type = activity. cartItems.get((int) id).getType();
		switch (type) {
		case 0: // 店铺
			Intent storeIntent = new Intent(activity. context, StoreActivity.class);
			storeIntent.putExtra("shopid", activity. cartAdapter.getItems()
					.get((int) id).getShopId());
			activity. context.startActivity(storeIntent);
			break;
		case 1: // 商品
			Intent shopIntent = new Intent(activity. context,
					ProductDetailsActivity.class);
			shopIntent.putExtra("productId", activity. cartAdapter.getItems().get(
					(int) id).getProductId());
            activity.context.startActivity(shopIntent);
			break;
		default:
			break;
		}
	}
}
