/*
 * Carries a page of shops as CategoryItem rows together with a radius.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class DownstairListResult extends PageResult {

    private String radius;
    private List<CategoryItem> list;

    /**
     * radius is kept as a string and returned unparsed.
     */
    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setList(List<CategoryItem> list) {
        this.list = list;
    }

    public List<CategoryItem> getShops() {
        return list;
    }
}
