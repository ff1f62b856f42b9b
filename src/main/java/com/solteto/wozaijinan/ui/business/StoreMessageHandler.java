/*
 * Same scheme as the factory handler, but for the store screen. what 10086 stores obj in
 * actionExtra and passes it to a new SubmitPlatformTask; other codes only reach the base handler.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class StoreMessageHandler extends Handler {

    private final StoreActivity activity;

    StoreMessageHandler(StoreActivity activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 10086:

                this.activity.actionExtra = (String) msg.obj;

                new SubmitPlatformTask().execute(this.activity.actionExtra);

                break;

            default:

        }

        super.handleMessage(msg);
    }
}
