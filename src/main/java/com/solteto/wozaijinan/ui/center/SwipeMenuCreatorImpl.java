package com.solteto.wozaijinan.ui.center;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppUtils;

class SwipeMenuCreatorImpl implements SwipeMenuCreator {
	final FriendRequestFragment fragment;

	SwipeMenuCreatorImpl(FriendRequestFragment friendRequestFragment) {
		this.fragment = friendRequestFragment;
	}

	/**
	 * Builds one red delete item per row menu. SwipeMenuItemClickListener treats any clicked item
	 * as delete. Requires an attached activity, since getActivity() is dereferenced.
	 */
	@Override
	public void create(SwipeMenu menu) {
		// create "delete" item
		SwipeMenuItem openItem = new SwipeMenuItem(fragment.getActivity().getApplicationContext());
		// set item background
		openItem.setBackground(new ColorDrawable(Color.rgb(255, 0, 0)));
		// set item width
		openItem.setWidth(AppUtils.dpToPx(fragment.getActivity(),70.0F));
		// set item title
		openItem.setTitle(fragment.resources.getString(R.string.delete));
		// set item title fontsize
		openItem.setTitleSize(14);
		// set item title font color
		openItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(openItem);
	}
}
