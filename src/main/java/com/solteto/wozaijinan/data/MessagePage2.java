package com.solteto.wozaijinan.data;

import com.solteto.wozaijinan.cache.model.ActivityInfo;
import java.util.List;

public class MessagePage2 {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private List<ActivityInfo> list;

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

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }
}
