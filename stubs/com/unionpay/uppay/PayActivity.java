/*
 * Stand-in for the UnionPay SDK (billing: no UnionPay here, a payment is never made): the pay
 * screen closes at once with "pay_result" "cancel" (not paid) unless a test has called
 * setPaidForTest(true), which makes it "success".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static boolean paidForTest;

    /** For tests only: makes the next payments answer "success". The app never calls it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", paidForTest ? "success" : "cancel"));
        finish();
    }
}
