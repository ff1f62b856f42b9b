package com.solteto.wozaijinan.data;

import java.util.List;

public class FactoryListResult {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private String currentTime;
    private List<BaseBusinessData> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getNextOffset() {
        return start;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCursor() {
        return currentTime;
    }

    public void setList(List<BaseBusinessData> list) {
        this.list = list;
    }

    public List<BaseBusinessData> getShops() {
        return list;
    }
}
