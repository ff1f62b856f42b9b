/*
 * Handles taps on a cart row's swipe menu. The first item records the row position in
 * activity.itemCount, then shows a confirm dialog that posts code 458 to the activity's handler.
 */
package com.solteto.wozaijinan.ui.center;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.SaveImageDialog;

class CartSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
	final MyShopingCarActivity activity;
	CartSwipeMenuListener(MyShopingCarActivity shopingCarActivity) {
		activity=shopingCarActivity;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {
		switch (index) {
		case 0:
			// The position must be stored before the dialog opens, because the later delete reads
			// itemCount rather than any position carried in the message.
			activity. itemCount = position;
			SaveImageDialog.showSaveImageDialog(activity. context, activity. handler,
					activity. resources.getString(R.string.confirm_to_delet_product), activity. context.getResources().getString(
					R.string.ok),458);
			break;
		default:
			break;
		}
		return false;
	}
}
