/*
 * Stand-in for the UnionPay SDK (billing: no UnionPay here, a payment is never made): the pay
 * screen closes at once with "pay_result" "cancel" (not paid).
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
