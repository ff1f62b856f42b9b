package com.solteto.wozaijinan.ui.center;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class FriendsSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
	final MyFriendsActivity activity;
	FriendsSwipeMenuListener(MyFriendsActivity friendsActivity) {
		activity=friendsActivity;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The index follows the order items were added in FriendsSwipeMenuCreator.
		switch (index) {
		case 0:
			// remark
			activity.showRepairDialog(activity.allFriends.get(position));
			break;
		case 1:
			// delete
			activity.confirmDelete(activity.allFriends.get(position));
			break;
		}
		return false;
	}
}
