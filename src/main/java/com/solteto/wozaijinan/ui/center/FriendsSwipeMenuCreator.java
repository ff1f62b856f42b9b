package com.solteto.wozaijinan.ui.center;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * Items are added in a fixed order: index 0 is remark and index 1 is delete.
 * FriendsSwipeMenuListener switches on that index, so reordering the items swaps the actions.
 */
class FriendsSwipeMenuCreator implements SwipeMenuCreator {
	final MyFriendsActivity activity;
	FriendsSwipeMenuCreator(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public void create(SwipeMenu menu) {
		// create "remark" item
		SwipeMenuItem openItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		openItem.setBackground(new ColorDrawable(Color.rgb(0x00, 0x00,0x00)));
		// set item width
		openItem.setWidth(AppUtils.dpToPx(activity, 70.0F));
		// set item title
		openItem.setTitle(activity.context.getResources().getString(R.string.remark));  //备注
		// set item title fontsize
		openItem.setTitleSize(14);
		// set item title font color
		openItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(openItem);

		// create "delete" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00,
				0x00)));
		// set item width
		deleteItem.setWidth(AppUtils.dpToPx(activity, 70.0F));
		// set item title
		deleteItem.setTitle(activity.context.getResources().getString(
				R.string.delete));

		// Same title size and colour as the remark item, so both buttons match.
		deleteItem.setTitleSize(14);

		deleteItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(deleteItem);
	}
}
