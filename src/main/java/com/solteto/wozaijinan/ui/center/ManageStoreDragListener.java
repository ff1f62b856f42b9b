/*
 * Applies a drag in the store's goods grid to the activity's goods list. It shifts grid positions
 * down by three, moves the item with adjacent swaps, and sends the new one-based position in a
 * ProductInfoTask. Finally it tells the adapter to redraw.
 */
package com.solteto.wozaijinan.ui.center;

import android.util.Log;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.UserInfo;
import com.solteto.wozaijinan.widget.DragGridView;

import java.util.Collections;

class ManageStoreDragListener implements DragGridView.OnChangeListener {

	final ManageStoreActivity activity;

	ManageStoreDragListener(ManageStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChange(int from, int to) {
		Log.d("test", "from " + from + ", to " + to);
		// the grid shows three fixed cells before the goods
		from = from - 3;
		to = to - 3;
		int size = activity.goodsData.size();
		// A move is applied only when both shifted indices fall between 1 and size - 1. Any other
		// move is ignored, and no task starts.
		if (from > 0 && to > 0 && from <= size - 1 && to <= size - 1) { 
			GoodsItem temp = (GoodsItem) activity.goodsData.get(from);
			if (from < to) {
				// Example: moving from 2 to 5 swaps 2 with 3, 3 with 4 and 4 with 5. The item ends
				// at index 5 and the items from 3 to 5 each shift up by one.
				for (int i = from; i < to; i++) {
					Collections.swap(activity.goodsData, i, i + 1);
				}
			} else if (from > to) {
				for (int i = from; i > to; i--) {
					Collections.swap(activity.goodsData, i, i - 1);
				}
			}
			// After the swaps, temp already sits at index to, so this set keeps the list as it is.
			activity.goodsData.set(to, temp);
			UserInfo user = BaseApplication.getInstance().getUserInfo();
			// The position is sent as to + 1 in a string, so list index 4 is sent as "5".
			activity.new ProductInfoTask(user.getShopId(), temp.getId(), "" + (to + 1)).execute();
			activity.adapter.notifyDataSetChanged();
		}
	}
}
