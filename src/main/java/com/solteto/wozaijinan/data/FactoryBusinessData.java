/*
 * Holds one goods entry of a list, adding title, cover picture, price, time window and count
 * fields to BaseBusinessData; several getters read fields under other names.
 */
package com.solteto.wozaijinan.data;

public class FactoryBusinessData extends BaseBusinessData {

    private String title;
    private String coverImage;
    private String price;
    private String beginTime;
    private String endTime;
    private int type;
    private int amount;
    private int restNum;
    private int saleNumPhony;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * getImage and getImageUrl both read coverImage, set by setCoverImage.
     */
    public String getImage() {
        return coverImage;
    }

    public String getImageUrl() {
        return coverImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Begin and end times are strings as given, neither parsed nor compared here.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Reads amount, so the limit a caller sees is the int given to setAmount.
     */
    public int getLimitNum() {
        return amount;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    /**
     * Reads restNum, the int given to setRestNum.
     */
    public int getRemainNum() {
        return restNum;
    }

    public void setSaleNumPhony(int saleNumPhony) {
        this.saleNumPhony = saleNumPhony;
    }
}
