/*
 * Carries a coin balance and purchase figures as strings on top of the inherited result fields,
 * each read back through a getter of a different name.
 */
package com.solteto.wozaijinan.data;

public class CoinInfo extends BaseResult {

    private String coin;
    private String maxBuy;
    private String unitBuy;
    private String unitCost;

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Strings are returned unparsed, so callers doing arithmetic must parse them and handle null
     * themselves.
     */
    public String getCoinCount() {
        return coin;
    }

    public void setMaxBuy(String maxBuy) {
        this.maxBuy = maxBuy;
    }

    public String getSlotLimit() {
        return maxBuy;
    }

    public void setUnitBuy(String unitBuy) {
        this.unitBuy = unitBuy;
    }

    public String getStockCount() {
        return unitBuy;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public String getUnitPrice() {
        return unitCost;
    }
}
