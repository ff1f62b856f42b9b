package com.solteto.wozaijinan.data;

import java.util.List;

public class NoticeListResult {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private List<Notice> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setList(List<Notice> list) {
        this.list = list;
    }
}
