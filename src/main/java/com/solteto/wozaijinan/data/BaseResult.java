package com.solteto.wozaijinan.data;

import java.io.Serializable;

/**
 * What every answer of the server carries: retcode ("1" done, "401" the login lapsed) and retmsg,
 * under each name that the app reads and sets them by.
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String retcode;
    protected String retmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRetCode() {
        return retcode;
    }

    public void setRetCode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public void setCode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetMsg() {
        return retmsg;
    }

    public void setRetMsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }

    public void setMessage(String retmsg) {
        this.retmsg = retmsg;
    }
}
