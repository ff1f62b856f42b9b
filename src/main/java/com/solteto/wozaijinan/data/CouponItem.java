package com.solteto.wozaijinan.data;

public class CouponItem {

    private String id;
    private String title;
    private String amount;
    private String rule;
    private String startTime;
    private String endTime;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
