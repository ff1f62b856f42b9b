package com.solteto.wozaijinan.ui.center;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.Comparator;

/**
 * Orders conversations newest first: it compares the second argument's last message time against
 * the first's. Both conversations need a last message.
 */
class ConversationTimeComparator implements Comparator<EMConversation> {
    final ConversationListFragment owner;

    ConversationTimeComparator(ConversationListFragment conversationListFragment) {
        this.owner = conversationListFragment;
    }

    public int compare(EMConversation conversation, EMConversation conversation2) {
        return compareByLastMessage(conversation, conversation2);
    }

    public int compareByLastMessage(EMConversation conversation, EMConversation conversation2) {
        EMMessage lastMessage = conversation2.getLastMessage();
        EMMessage lastMessage2 = conversation.getLastMessage();
        // Example: last message times 100 and 200 give -1 for (200, 100), so the 200 conversation
        // sorts ahead.
        return lastMessage.getMsgTime() == lastMessage2.getMsgTime() ? 0 : lastMessage.getMsgTime() > lastMessage2.getMsgTime() ? 1 : -1;
    }
}
