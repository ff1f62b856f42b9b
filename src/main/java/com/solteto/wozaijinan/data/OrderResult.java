/*
 * A BaseResult holding order ids, an info string and a due time: getPayData returns info, and
 * getPayDeadline and getPayTimeLimit both return orderPastDueTime.
 */
package com.solteto.wozaijinan.data;

public class OrderResult extends BaseResult {

    private String orderId;
    private String logicOrderId;
    private String info;
    private String orderPastDueTime;

    public String getStatus() {
        return retcode;
    }

    /**
     * Writes the inherited retcode directly, replacing whatever value it held, and getStatus reads
     * the same field back.
     */
    public void setStatus(String status) {
        this.retcode = status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLogicOrderId() {
        return logicOrderId;
    }

    public void setLogicOrderId(String logicOrderId) {
        this.logicOrderId = logicOrderId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPayData() {
        return info;
    }

    public void setOrderPastDueTime(String orderPastDueTime) {
        this.orderPastDueTime = orderPastDueTime;
    }

    public String getPayDeadline() {
        return orderPastDueTime;
    }

    public String getPayTimeLimit() {
        return orderPastDueTime;
    }
}
