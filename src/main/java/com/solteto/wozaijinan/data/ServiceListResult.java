package com.solteto.wozaijinan.data;

import java.util.List;

public class ServiceListResult {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private String radius;
    private List<ServiceItem> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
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

    public int getOffset() {
        return start;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    public List<ServiceItem> getItems() {
        return list;
    }
}
