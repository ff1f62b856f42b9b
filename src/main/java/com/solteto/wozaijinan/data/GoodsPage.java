package com.solteto.wozaijinan.data;

import java.util.List;

public class GoodsPage {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private List<GoodsItem> list;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRetMsg() {
        return retmsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalCount() {
        return total;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getNextStart() {
        return start;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    public List<GoodsItem> getItems() {
        return list;
    }

    public List<GoodsItem> getGoodsList() {
        return list;
    }
}
