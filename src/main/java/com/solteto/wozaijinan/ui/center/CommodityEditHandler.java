/*
 * Turns a posted Message into a delete request. The handler creates a new DeleteProductTask, an
 * inner class of CommodityEditActivity, and calls execute with the activity's merchantId.
 */
package com.solteto.wozaijinan.ui.center;

import android.os.Handler;
import android.os.Message;

class CommodityEditHandler extends Handler {
    final CommodityEditActivity activity;

    CommodityEditHandler(CommodityEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 458 deletes the commodity merchantId; every other message code is
            // ignored.
            case 458:
                // merchantId is read when the message arrives, so it uses the id held at that
                // moment.
                activity.new DeleteProductTask().execute(activity.merchantId);
                break;
        }
    }
}
