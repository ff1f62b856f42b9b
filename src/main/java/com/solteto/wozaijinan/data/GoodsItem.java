/*
 * Holds one goods entry as strings and a boolean, filled through setters. Several getters read the
 * same field under other names: getGoodsId, getId and getMerchandiseId all return goodsId, getName
 * and getContent return goodsName, and getImage and getImageUrl return img.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class GoodsItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String goodsName;
    private String img;
    /**
     * Prices and the fav count stay strings, so no parsing or range check happens here;
     * getOldPrice returns originalPrice and getDistributeCount returns favCount.
     */
    private String price;
    private String originalPrice;
    private String favCount;
    private String type;
    /**
     * Read back only through isAddItem, and false until setHeader is called.
     */
    private boolean header;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return goodsId;
    }

    public String getMerchandiseId() {
        return goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getName() {
        return goodsName;
    }

    public String getContent() {
        return goodsName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImage() {
        return img;
    }

    public String getImageUrl() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOldPrice() {
        return originalPrice;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getDistributeCount() {
        return favCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isAddItem() {
        return header;
    }
}
