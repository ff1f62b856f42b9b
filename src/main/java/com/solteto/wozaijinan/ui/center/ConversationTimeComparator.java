/*
 * Orders chat conversations by the time of each one's last message, newest first, for sorting a
 * conversation list.
 */
package com.solteto.wozaijinan.ui.center;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<EMConversation> {
    final ConversationListFragment owner;

    ConversationTimeComparator(ConversationListFragment conversationListFragment) {
        this.owner = conversationListFragment;
    }

    public int compare(EMConversation first, EMConversation second) {
        return compareByLastMessage(first, second);
    }

    public int compareByLastMessage(EMConversation first, EMConversation second) {
        EMMessage secondLast = second.getLastMessage();
        EMMessage firstLast = first.getLastMessage();
        // Returns 1 when the second's last message is later, so it sorts ahead; e.g. times 100 for
        // first and 200 for second give 1, placing second first, and equal times give 0.
        return secondLast.getMsgTime() == firstLast.getMsgTime() ? 0 : secondLast.getMsgTime() > firstLast.getMsgTime() ? 1 : -1;
    }
}
