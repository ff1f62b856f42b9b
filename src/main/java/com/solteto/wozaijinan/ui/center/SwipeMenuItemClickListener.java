package com.solteto.wozaijinan.ui.center;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.util.SaveImageDialog;

/**
 * Handles the single delete item added by SwipeMenuCreatorImpl, so the index argument is not read.
 */
class SwipeMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final FriendRequestFragment fragment;

	SwipeMenuItemClickListener(
			FriendRequestFragment friendRequestFragment) {
		this.fragment = friendRequestFragment;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// The guard needs a non-empty list. The chosen id is stored in selectedMsgId, and 458 is
		// the code FriendRequestHandler maps to FriendMessageDeleteTask for that id.
		if (null != fragment.friendList && fragment.friendList.size() > 0) {
			fragment.selectedMsgId = fragment.friendList.get(position)
					.getMsgId();
			SaveImageDialog.showSaveImageDialog(fragment.getActivity(),
					fragment.handler, fragment.resources
							.getString(R.string.confirm_del_msg),
					fragment.resources.getString(R.string.ok), 458);
		}
		return false;
	}
}
