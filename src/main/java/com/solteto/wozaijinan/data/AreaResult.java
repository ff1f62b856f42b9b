package com.solteto.wozaijinan.data;

import java.util.List;

public class AreaResult {

    private String retcode;
    private String retmsg;
    private List<AreaItem> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getState() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setList(List<AreaItem> list) {
        this.list = list;
    }

    public List<AreaItem> getAreas() {
        return list;
    }
}
