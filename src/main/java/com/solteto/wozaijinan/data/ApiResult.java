/*
 * A generic server answer that keeps its own retCode and retMsg instead of extending BaseResult.
 * It exposes each field under several getter names, so code written against either naming reads
 * the same values; retCode, for example, is returned by getRetCode, getRetcode, getResultCode and
 * getStatus.
 */
package com.solteto.wozaijinan.data;

public class ApiResult {

    private String retCode;
    private String retMsg;
    /**
     * Written by both setPromCode and setFromCode, so whichever runs last decides what
     * getReferralCode, getFromCode and getCode return.
     */
    private String promCode;
    private String id;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetcode() {
        return retCode;
    }

    /** A promo code answer's code (UserInfoActivity reads it so); any other answer's retcode. */
    public String getCode() {
        return promCode != null ? promCode : retCode;
    }

    public String getResultCode() {
        return retCode;
    }

    public String getStatus() {
        return retCode;
    }

    /**
     * Writes retCode, so getStatus, getRetCode and getResultCode all see the new value.
     */
    public void setStatus(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getRetmsg() {
        return retMsg;
    }

    public String getRetMessage() {
        return retMsg;
    }

    public String getMessage() {
        return retMsg;
    }

    public void setMessage(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setPromCode(String promCode) {
        this.promCode = promCode;
    }

    public String getReferralCode() {
        return promCode;
    }

    // fromCode is the promo code under the name the invite list uses.
    public String getFromCode() {
        return promCode;
    }

    public void setFromCode(String fromCode) {
        this.promCode = fromCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
