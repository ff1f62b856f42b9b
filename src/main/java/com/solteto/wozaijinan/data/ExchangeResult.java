package com.solteto.wozaijinan.data;

public class ExchangeResult {

    private String retcode;
    private String retmsg;
    private String verifyCode;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
