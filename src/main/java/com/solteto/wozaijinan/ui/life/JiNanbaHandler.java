/*
 * Message handler for the post details screen. On code 10086 it stores the message's String
 * payload in emptyText and starts a SubmitPlatformTask with that text; it ignores every other
 * code.
 */
package com.solteto.wozaijinan.ui.life;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class JiNanbaHandler extends Handler {
    final JiNanbaActivityDetils activity;

    JiNanbaHandler(JiNanbaActivityDetils activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10086:
                activity.emptyText = (String) msg.obj;
                new SubmitPlatformTask().execute(new String[]{activity.emptyText});

                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
