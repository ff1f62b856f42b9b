/*
 * Handler for the factory details screen. A message with what 10086 carries a string in obj; the
 * handler stores it in placeholderText and passes it to a new SubmitPlatformTask.
 */
package com.solteto.wozaijinan.ui.business;

import android.os.Handler;
import android.os.Message;

import com.solteto.wozaijinan.api.SubmitPlatformTask;

class FactoryDetailsHandler extends Handler {

    private final FactoryDetailsActivity activity;

    FactoryDetailsHandler(FactoryDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 10086:

                // obj must be a String or null, or this cast throws ClassCastException.
                this.activity.placeholderText = (String) msg.obj;

                new SubmitPlatformTask().execute(this.activity.placeholderText);

                break;

            default:

        }

        super.handleMessage(msg);
    }
}
