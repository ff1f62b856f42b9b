package com.solteto.wozaijinan.data;

public class RegisterResult {

    private String retcode;
    private String retmsg;
    private String email;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
