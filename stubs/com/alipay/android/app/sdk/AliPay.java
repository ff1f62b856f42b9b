/*
 * Stand-in for the Alipay SDK (billing: no Alipay here, a payment is never made): pay() answers
 * "resultStatus={6001};memo={支付未完成};result={}" (not paid).
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
