/*
 * Calls the Alipay SDK's pay method off the main thread with the order's pay data, then posts the
 * returned result string as the message obj to the activity's handler, where PayResultHandler
 * parses it.
 */
package com.solteto.wozaijinan.wxapi;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.solteto.wozaijinan.data.OrderResult;

class AliPayThread extends Thread {
    final WXPayEntryActivity.AliPayTask task;
    final OrderResult payResult;

    AliPayThread(WXPayEntryActivity.AliPayTask pTask, OrderResult orderResult) {
        super();
        this.task = pTask;
        this.payResult = orderResult;
    }

    public void run() {
        AliPay alipay = new AliPay(task.activity, task.activity.handler);
        String aliResult = alipay.pay(payResult.getPayData());
        Message msg = new Message();
        msg.obj = aliResult;
        task.activity.handler.sendMessage(msg);
    }
}
