/*
 * Opens the cart edit screen from the shopping cart when the cart adapter holds any items, passing
 * the activity's cart items under the "data" extra. When the adapter is empty, it shows a short
 * no-data toast instead.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.data.CartList;

/**  
 * 编辑点击监听者
 */
class CartEditClickListener implements View.OnClickListener {
	final MyShopingCarActivity activity;
	CartEditClickListener(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}
	@Override
	public void onClick(View v) {

		if (activity. cartAdapter.getItems().size() > 0) {
		
			CartList cartTemp = new CartList();
			cartTemp.setItems(activity.cartAdapter.getItems());
			
			Intent intent = new Intent(activity. context, MyShopingCarEditActivity.class);
			// The extra comes from activity.cartItems, not from the adapter list whose size was
			// checked above.
			intent.putExtra("data",activity. cartItems);
			activity. context.startActivity(intent);
		} else {
			Toast.makeText(activity. context,
					activity. resources.getString(R.string.no_data),
					Toast.LENGTH_SHORT).show();

		}
		
	}
}
