/*
 * One page of work rooms on top of PageResult, with its own page index, page count and an untyped
 * item list.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class WorkRoomListResult extends PageResult {

    private int pageIndex;
    private int pageCount;
    private List<?> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The caller's assignment chooses T; the cast is unchecked, so a wrong element type fails only
     * where an item is read.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList() {
        return (List<T>) list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
