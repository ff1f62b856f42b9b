package com.solteto.wozaijinan.data;

import java.util.List;

/**
 * Carries a page of gifts with an enable int and a reason string.
 */
public class GiftPage extends PageResult {

    private int enable;
    private String reason;
    private List<Gift> list;

    /**
     * Returns the inherited start field unchanged.
     */
    public int getCurrentPage() {
        return start;
    }

    /**
     * Returns the inherited total field unchanged.
     */
    public int getTotalPage() {
        return total;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getEnable() {
        return enable;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setList(List<Gift> list) {
        this.list = list;
    }

    public List<Gift> getGifts() {
        return list;
    }
}
