/*
 * Adds one verify code string to the inherited result fields.
 */
package com.solteto.wozaijinan.data;

public class ExchangeResult extends BaseResult {

    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
