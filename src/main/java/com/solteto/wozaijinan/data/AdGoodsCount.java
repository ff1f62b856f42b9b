/*
 * A server answer with two counts: adSize is read as getAdStockCount, while getMerchantStockCount
 * and getStockCount both return goodsSize.
 */
package com.solteto.wozaijinan.data;

public class AdGoodsCount extends BaseResult {

    private int adSize;
    private int goodsSize;

    public void setAdSize(int adSize) {
        this.adSize = adSize;
    }

    public int getAdStockCount() {
        return adSize;
    }

    public void setGoodsSize(int goodsSize) {
        this.goodsSize = goodsSize;
    }

    public int getMerchantStockCount() {
        return goodsSize;
    }

    public int getStockCount() {
        return goodsSize;
    }
}
