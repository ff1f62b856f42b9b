/*
 * Carries a list of coupons with paging values for the next start and a total count, on top of the
 * inherited result fields.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class CouponListResult extends BaseResult {

    private int nextStart;
    private int totalCount;
    private List<CouponItem> coupons;

    /**
     * Returns the inherited retcode unchanged.
     */
    public String getStatus() {
        return retcode;
    }

    /**
     * nextStart is an int as given, with no check against totalCount.
     */
    public int getNextStart() {
        return nextStart;
    }

    public void setNextStart(int nextStart) {
        this.nextStart = nextStart;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * getItems and getCoupons read the same list, so either can be used.
     */
    public List<CouponItem> getItems() {
        return coupons;
    }

    public List<CouponItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponItem> coupons) {
        this.coupons = coupons;
    }
}
