package com.solteto.wozaijinan.data;

import java.util.List;

public class DownstairListResult {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private String radius;
    private List<CategoryItem> list;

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

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public List<CategoryItem> getShops() {
        return list;
    }
}
