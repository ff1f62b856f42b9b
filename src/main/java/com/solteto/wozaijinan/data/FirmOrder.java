package com.solteto.wozaijinan.data;

import java.util.List;

/**
 * Holds one shop's part of an order: shop id, name and logo, delivery and pickup settings, a
 * remark, totals and the cart goods list.
 */
public class FirmOrder {

    private String shopId;
    private String shopName;
    private String shopLogo;
    private int needDeliver;
    private int recommend;
    /**
     * Boxed, unlike the other flags, so it stays null until setPickupType is called.
     */
    private Integer pickupType;
    private String remark;
    private int totalCount;
    /**
     * totalPrice is a string and totalCount an int; neither is worked out from goodsList here.
     */
    private String totalPrice;
    private List<CartGoods> goodsList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public int getNeedDeliver() {
        return needDeliver;
    }

    public void setNeedDeliver(int needDeliver) {
        this.needDeliver = needDeliver;
    }

    /**
     * Same field as getNeedDeliver, so both always return the same int.
     */
    public int getMailFlag() {
        return needDeliver;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the held list itself, so callers adding or removing goods change this order's list.
     */
    public List<CartGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
