/*
 * Carries a page of BaseBusinessData entries plus a currentTime string.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class FactoryListResult extends PageResult {

    private String currentTime;
    private List<BaseBusinessData> list;

    /**
     * Returns the inherited start field unchanged.
     */
    public int getNextOffset() {
        return start;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Reads currentTime, so the cursor is whatever setCurrentTime stored.
     */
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
