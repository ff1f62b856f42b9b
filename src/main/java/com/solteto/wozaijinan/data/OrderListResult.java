/*
 * One page of orders held as LogicOrder entries and returned by getOrders. getStatus reads the
 * inherited retcode, getTotalCount and getPageStart read total and start, and getPageToken returns
 * currentTime.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class OrderListResult extends PageResult {

    private String currentTime;
    /**
     * Kept separate from currentTime, so setting it does not change getPageToken.
     */
    private String orderPastDueTime;
    private List<LogicOrder> orderList;

    public String getStatus() {
        return retcode;
    }

    public int getTotalCount() {
        return total;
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
