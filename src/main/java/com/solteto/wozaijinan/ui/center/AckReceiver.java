/*
 * Handles read-receipt broadcasts for the chat screen. It consumes the broadcast, marks the named
 * message in the sender's conversation as acknowledged, then has the activity's message adapter
 * redraw so the read state shows. The activity's messageAdapter must already be set before a
 * broadcast arrives.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

// 消息回执BroadcastReceiver
class AckReceiver extends BroadcastReceiver {
    private final ChatActivity activity;

    AckReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For an ordered broadcast, this stops receivers of lower priority from also handling the
        // same receipt.
        abortBroadcast();

        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = EMChatManager.getInstance()
                .getConversation(from);
        if (conversation != null) {
            // 把message设为已读
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {

                msg.isAcked = true;
            }
        }
        // This refresh runs even when the conversation or message was not found.
        activity.messageAdapter.notifyDataSetChanged();

    }
}
