/*
 * One page of Notice entries: the paging data from PageResult plus the list for that page.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class RequirementList extends PageResult {

    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    public void setList(List<Notice> list) {
        this.list = list;
    }
}
