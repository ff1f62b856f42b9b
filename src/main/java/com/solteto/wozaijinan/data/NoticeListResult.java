/*
 * A PageResult carrying a list of Notice entries, stored by reference through setList.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class NoticeListResult extends PageResult {

    private List<Notice> list;

    public void setList(List<Notice> list) {
        this.list = list;
    }
}
