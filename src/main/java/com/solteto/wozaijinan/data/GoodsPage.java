/*
 * One page of goods: getItems and getGoodsList return the same list reference, while getTotalCount
 * and getNextStart read the total and start fields inherited from PageResult.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class GoodsPage extends PageResult {

    private List<GoodsItem> list;

    public int getTotalCount() {
        return total;
    }

    public int getNextStart() {
        return start;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    public List<GoodsItem> getItems() {
        return list;
    }

    public List<GoodsItem> getGoodsList() {
        return list;
    }
}
