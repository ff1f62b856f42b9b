package com.solteto.wozaijinan.data;

/**
 * An answer that gives one page of a list: how many items there are in all and where the page
 * starts.
 */
public class PageResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    protected int total;
    protected int start;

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
}
