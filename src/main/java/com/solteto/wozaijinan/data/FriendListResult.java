package com.solteto.wozaijinan.data;

import java.util.List;

public class FriendListResult {

    private String retCode;
    private String retMsg;
    private List<UserInfo> list;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getStatus() {
        return retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getMessage() {
        return retMsg;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    public List<UserInfo> getFriendList() {
        return list;
    }
}
