package com.solteto.wozaijinan.data;

public class ApiResult2 extends BaseResult {

    private String retcode;
    private String retmsg;
    private String id;
    private String secondhandId;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetCode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetCode() {
        return retcode;
    }

    public String getCode() {
        return retcode;
    }

    public String getResultCode() {
        return retcode;
    }

    public String getStatus() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setRetMsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgId() {
        return id;
    }

    public void setMsgId(String id) {
        this.id = id;
    }

    public void setSecondhandId(String secondhandId) {
        this.secondhandId = secondhandId;
    }
}
