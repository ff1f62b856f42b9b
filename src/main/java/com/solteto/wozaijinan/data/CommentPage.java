package com.solteto.wozaijinan.data;

import java.util.List;

public class CommentPage {

    private String retCode;
    private String retMsg;
    private int total;
    private int start;
    private List<CommentItem3> list;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetcode(String retCode) {
        this.retCode = retCode;
    }

    public String getCode() {
        return retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetmsg(String retMsg) {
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

    public void setList(List<CommentItem3> list) {
        this.list = list;
    }

    public List<CommentItem3> getComments() {
        return list;
    }
}
