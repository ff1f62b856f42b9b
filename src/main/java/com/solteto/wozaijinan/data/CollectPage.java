/*
 * Wraps one page of collected entries and the page count on top of the inherited result fields.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class CollectPage extends BaseResult {

    private int pageCount;
    private List<CollectItem> list;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Reads pageCount as set, or 0 when it was never set.
     */
    public int getTotalPages() {
        return pageCount;
    }

    public void setList(List<CollectItem> list) {
        this.list = list;
    }

    public List<CollectItem> getItems() {
        return list;
    }
}
