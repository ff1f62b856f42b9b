package com.solteto.wozaijinan.data;

public class AdGoodsCount {

    private String retcode;
    private String retmsg;
    private int adSize;
    private int goodsSize;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetCode() {
        return retcode;
    }

    public String getCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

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
