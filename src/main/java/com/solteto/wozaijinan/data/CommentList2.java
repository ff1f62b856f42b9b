package com.solteto.wozaijinan.data;

import java.util.List;

public class CommentList2 {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private List<CommentItem2> list;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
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

    public void setList(List<CommentItem2> list) {
        this.list = list;
    }

    public List<CommentItem2> getComments() {
        return list;
    }
}
