/*
 * A server answer extending BaseResult with an id that setId and setMsgId both write and getMsgId
 * reads, plus a secondhandId that can only be set here.
 */
package com.solteto.wozaijinan.data;

public class ApiResult2 extends BaseResult {

    private String id;
    private String secondhandId;

    public String getResultCode() {
        return retcode;
    }

    public String getStatus() {
        return retcode;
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
