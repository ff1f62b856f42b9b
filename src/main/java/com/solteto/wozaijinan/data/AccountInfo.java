package com.solteto.wozaijinan.data;

public class AccountInfo {

    private String account;
    private String retcode;
    private String retmsg;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getStatus() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }
}
