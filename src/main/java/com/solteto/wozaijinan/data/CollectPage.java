package com.solteto.wozaijinan.data;

import java.util.List;

public class CollectPage {

    private String retcode;
    private String retmsg;
    private int pageCount;
    private List<CollectItem> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalPages() {
        return pageCount;
    }

    public void setList(List<CollectItem> list) {
        this.list = list;
    }

    public List<CollectItem> getItems() {
        return list;
    }
}
