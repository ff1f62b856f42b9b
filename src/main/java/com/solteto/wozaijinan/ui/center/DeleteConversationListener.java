/*
 * Confirm handler for deleting one chat conversation: it closes the dialog, removes the
 * conversation through the chat manager by user name and group flag, then has the owning fragment
 * reload its list.
 */
package com.solteto.wozaijinan.ui.center;

import android.view.View;

import com.solteto.wozaijinan.util.CustomDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

class DeleteConversationListener implements View.OnClickListener {
    final CustomDialog dialog;
    final ConversationListFragment owner;
    final EMConversation conversation;

    DeleteConversationListener(ConversationListFragment conversationListFragment, CustomDialog customDialog, EMConversation conversation) {
        this.owner = conversationListFragment;
        this.dialog = customDialog;
        this.conversation = conversation;
    }

    public void onClick(View view) {
        dialog.dismiss();
        EMChatManager.getInstance().deleteConversation(conversation.getUserName(), conversation.isGroup());
        // The reload comes after the delete so the refreshed list no longer holds the removed
        // conversation.
        owner.reloadConversations();
    }
}
