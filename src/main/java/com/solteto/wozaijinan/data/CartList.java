/*
 * A page of cart entries in which setItems and setList both store the same list, which getItems
 * returns.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class CartList extends PageResult {

    private List<CartItem> items;

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public void setList(List<CartItem> items) {
        this.items = items;
    }
}
