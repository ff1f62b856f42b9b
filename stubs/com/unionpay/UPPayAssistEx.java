/*
 * Stand-in for the UnionPay SDK (billing: no UnionPay here, a payment is never made): starts the
 * given pay screen for a result (request code 10) with the order.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, payActivity).putExtra("paydata", orderInfo), 10);
        return 0;
    }
}
