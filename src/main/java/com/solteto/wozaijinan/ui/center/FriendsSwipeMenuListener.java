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
		// The index follows the order items were added in FriendsSwipeMenuCreator. The position is
		// the row's in the list shown, which a search filters.
		switch (index) {
		case 0:
			// remark
			activity.showRepairDialog(activity.friendsAdapter.getContact(position));
			break;
		case 1:
			// delete
			activity.confirmDelete(activity.friendsAdapter.getContact(position));
			break;
		}
		return false;
	}
}
