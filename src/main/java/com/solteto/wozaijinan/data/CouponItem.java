package com.solteto.wozaijinan.data;

/**
 * A coupon of a list: the coupon with the amount an offer's coupon is worth.
 */
public class CouponItem extends CouponBusinessData {

    private String amount;

    public String getCouponId() {
        return id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
