/*
 * Stand-in for the Alipay SDK (billing: no Alipay here, a payment is never made): pay() answers
 * "resultStatus={6001};memo={支付未完成};result={}" (not paid) unless a test has called
 * setPaidForTest(true), which makes it answer "resultStatus={9000};memo={};result={...}".
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    private static boolean paidForTest;

    /** For tests only: makes the next payments answer paid (status 9000). The app never calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public AliPay(Activity activity, Handler handler) {
    }

    public String pay(String orderInfo) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
