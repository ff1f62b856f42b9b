package com.solteto.wozaijinan.ui.center;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class CartSwipeMenuCreator implements SwipeMenuCreator {
	final MyShopingCarActivity activity;
	final String title;
	CartSwipeMenuCreator(MyShopingCarActivity shopingCarActivity, String productDelete) {
		activity=shopingCarActivity;
		title=productDelete;
	}
	@Override
	public void create(SwipeMenu menu) {
		// Only rows of view type 1 get a delete button. Other rows have an empty menu.
		if (menu.getViewType() == 1) {
			SwipeMenuItem deleteItem = new SwipeMenuItem(
					activity.getApplicationContext());
			// set item background
			deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF,
					0, 0)));
			// set item width
			deleteItem.setWidth(activity.dp2px(activity.context, 70.0F));
			// set item title
			deleteItem.setTitle(title);
			// set item title fontsize
			deleteItem.setTitleSize(14);
			// set item title font color
			deleteItem.setTitleColor(Color.WHITE);
			// add to menu
			menu.addMenuItem(deleteItem);
		}

	}
}
