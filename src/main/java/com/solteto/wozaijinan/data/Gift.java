package com.solteto.wozaijinan.data;

import java.util.ArrayList;

/**
 * Holds one gift with its name, size, coin price, level requirement, stock and pictures, on top of
 * the inherited result fields.
 */
public class Gift extends BaseResult {

    private String id;
    private String giftId;
    private String name;
    private String size;
    private String coin;
    private String worth;
    private int minLevel;
    private int count;
    private String img;
    private String grayImg;
    private ArrayList<String> imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    /**
     * Reads coin, so the gold a caller sees is the string given to setCoin.
     */
    public String getGold() {
        return coin;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    /**
     * Same field as getMinLevel.
     */
    public int getRequiredLevel() {
        return minLevel;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads count, the int given to setCount.
     */
    public int getStock() {
        return count;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * getImageUrl and getPhotoUrl both read img; the gray picture is a separate field, read by
     * getGrayImageUrl.
     */
    public String getImageUrl() {
        return img;
    }

    public String getPhotoUrl() {
        return img;
    }

    public void setGrayImg(String grayImg) {
        this.grayImg = grayImg;
    }

    public String getGrayImageUrl() {
        return grayImg;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns the held list itself; the field is typed ArrayList rather than List, so setImgs
     * accepts only an ArrayList.
     */
    public ArrayList<String> getPromoteImages() {
        return imgs;
    }
}
