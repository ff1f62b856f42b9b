/*
 * A server answer carrying a list of AreaItem, read as getAreas, with getState returning the
 * inherited retcode.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class AreaResult extends BaseResult {

    private List<AreaItem> list;

    public String getState() {
        return retcode;
    }

    public void setList(List<AreaItem> list) {
        this.list = list;
    }

    public List<AreaItem> getAreas() {
        return list;
    }
}
