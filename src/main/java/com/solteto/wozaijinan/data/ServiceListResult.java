/*
 * One page of service entries plus the search radius, built on the paging fields of PageResult.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class ServiceListResult extends PageResult {

    private String radius;
    private List<ServiceItem> list;

    /**
     * Exposes the inherited start field as the page offset, so the two names always report the
     * same number.
     */
    public int getOffset() {
        return start;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    public List<ServiceItem> getItems() {
        return list;
    }
}
