/*
 * Handles delivery-receipt broadcasts for the chat screen. It consumes the broadcast, marks the
 * named message in the sender's conversation as delivered, and then redraws the activity's message
 * list so the delivered state shows.
 */
package com.solteto.wozaijinan.ui.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class DeliveredReceiver extends BroadcastReceiver {

    private final ChatActivity activity;

    DeliveredReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For an ordered broadcast, this keeps receivers of lower priority from also handling the
        // receipt.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");

        EMConversation conversation = EMChatManager.getInstance()
                .getConversation(from);
        if (conversation != null) {
            // 把message设为已送达
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {

                msg.isDelivered = true;
            }
        }
        // This refresh runs whether or not the conversation and message were found.
        activity.messageAdapter.notifyDataSetChanged();

    }
}
