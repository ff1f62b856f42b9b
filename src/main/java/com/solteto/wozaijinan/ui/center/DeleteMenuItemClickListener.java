/*
 * Swipe-menu click handler for the conversation list that asks the fragment to confirm deleting
 * the conversation at the swiped position.
 */
package com.solteto.wozaijinan.ui.center;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class DeleteMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final ConversationListFragment fragment;

    DeleteMenuItemClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                   int index) {
        // The guard skips the dialog when the list is null or empty; position is used as an index
        // into conversations as given.
        if (fragment.conversations != null && fragment.conversations.size() > 0) {
            fragment.showDeleteDialog(fragment.conversations.get(position));
        }
        return false;
    }
}
