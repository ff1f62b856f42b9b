/*
 * Shows the Alipay outcome carried in a message's obj string. It wraps the string in the SDK's
 * Result, toasts any non-empty result text, and otherwise toasts and closes the activity.
 */
package com.solteto.wozaijinan.wxapi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.android.msp.util.Result;

class PayResultHandler extends Handler {
    final WXPayEntryActivity activity;

    PayResultHandler(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Any exception, for example obj not being a String, is caught, and then no toast is
        // shown.
        try {
            Result result = new Result((String) msg.obj);
            String info = result.getResult();
            if (info != null && !"".equals(info)) {
                Toast.makeText(activity, result.getResult(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
