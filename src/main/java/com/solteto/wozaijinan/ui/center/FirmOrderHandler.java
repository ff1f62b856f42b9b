/*
 * Shows or hides the order form's delivery fields from a message. For what 0, obj carries a
 * Boolean that is stored as needDeliver and sets the visibility of phoneLine and addressLayer.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FirmOrderHandler extends Handler {
    final FirmOrderActivity activity;

    FirmOrderHandler(FirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // obj must be a Boolean; another type throws ClassCastException.
                activity.needDeliver = (Boolean) msg.obj;
                if (activity.needDeliver) {
                    activity.phoneLine.setVisibility(View.VISIBLE);
                    activity.addressLayer.setVisibility(View.VISIBLE);
                } else {
                    // GONE, not INVISIBLE, so the hidden fields also give up their space in the
                    // layout.
                    activity.phoneLine.setVisibility(View.GONE);
                    activity.addressLayer.setVisibility(View.GONE);
                }
                break;
        }
        super.handleMessage(msg);

    }
}
