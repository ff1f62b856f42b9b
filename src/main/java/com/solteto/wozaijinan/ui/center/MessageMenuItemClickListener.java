package com.solteto.wozaijinan.ui.center;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Handles taps on the swipe delete item by starting a delete task in the fragment for the message
 * at the swiped row.
 */
class MessageMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final PersonalMessageFragment owner;

    MessageMenuItemClickListener(PersonalMessageFragment personalMessageFragment) {
        this.owner = personalMessageFragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                   int index) {
        // No delete starts while the list is empty or not yet created; position indexes messages
        // directly here.
        if (owner.messages != null && owner.messages.size() > 0) {
            owner.new DeleteMessageTask(owner.messages.get(position).getMessageId()).execute();
        }
        return false;
    }
}
