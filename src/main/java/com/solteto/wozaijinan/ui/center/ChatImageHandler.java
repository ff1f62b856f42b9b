/*
 * Handler that swaps the chat activity's microphone image to the frame whose index arrives as the
 * message's what value.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

class ChatImageHandler extends Handler {

    private final ChatActivity activity;

    ChatImageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // what must be a valid index into recordAnimFrames, or this throws.
        activity.micImage.setImageDrawable(activity.recordAnimFrames[msg.what]);
    }
}
