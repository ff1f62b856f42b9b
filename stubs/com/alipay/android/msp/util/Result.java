/*
 * Stand-in for the Alipay SDK (billing: no Alipay here, a payment is never made): reads the answer
 * of AliPay.pay; getResult() gives its memo, the text to show, which is empty when the payment went
 * through.
 */
package com.alipay.android.msp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Result {

    private final String memo;

    public Result(String answer) {
        Matcher matcher = Pattern.compile("memo=\\{([^}]*)\\}").matcher(answer);
        memo = matcher.find() ? matcher.group(1) : "";
    }

    public String getResult() {
        return memo;
    }
}
