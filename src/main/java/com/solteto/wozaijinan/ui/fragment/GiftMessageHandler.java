/*
 * Receives a share URL on the gift fragment's handler, stores it on the fragment and submits it
 * with a background task.
 */
package com.solteto.wozaijinan.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class GiftMessageHandler extends Handler {
    final GiftWebFragment fragment;

    GiftMessageHandler(GiftWebFragment giftWebFragment) {
        this.fragment = giftWebFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only message code 10086 is acted on, and its obj must be a String.
            case 10086:
                this.fragment.shareUrl = (String) msg.obj;
                new SubmitPlatformTask().execute(this.fragment.shareUrl);
                return;
            default:
                return;
        }
    }
}
