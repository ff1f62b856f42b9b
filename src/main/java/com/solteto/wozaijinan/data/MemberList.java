package com.solteto.wozaijinan.data;

import java.util.List;

public class MemberList {

    private String retCode;
    private String retMsg;
    private int total;
    private int start;
    private List<ZanUser> members;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public List<ZanUser> getMembers() {
        return members;
    }

    public void setMembers(List<ZanUser> members) {
        this.members = members;
    }

    public List<ZanUser> getZanUsers() {
        return members;
    }
}
