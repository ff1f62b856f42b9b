package com.solteto.wozaijinan.data;

import java.util.List;

public class OrderListResult {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private String currentTime;
    private String orderPastDueTime;
    private List<LogicOrder> orderList;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public String getStatus() {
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

    public int getTotalCount() {
        return total;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPageStart() {
        return start;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPageToken() {
        return currentTime;
    }

    public void setOrderPastDueTime(String orderPastDueTime) {
        this.orderPastDueTime = orderPastDueTime;
    }

    public void setOrderList(List<LogicOrder> orderList) {
        this.orderList = orderList;
    }

    public List<LogicOrder> getOrders() {
        return orderList;
    }
}
