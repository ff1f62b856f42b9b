/*
 * Holds one goods detail on top of the inherited result fields and is Serializable with a fixed
 * serialVersionUID. Most getters read a field under a different name, and some fields have two
 * readers. Every list reader returns the same SKU list object that was set. Times and prices stay
 * strings and are left unparsed.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;
import java.util.List;

public class FactoryDetail extends BaseResult implements Serializable {

    /**
     * Java serialization checks this number on reading, so changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String shopId;
    private String title;
    private String price;
    private String originalPrice;
    private String images;
    private String descImages;
    private String description;
    private String color;
    private String specification;
    private String beginTime;
    private String endTime;
    private String currentTime;
    private String putOnTime;
    /**
     * Despite its name, the field is read by getSelfPickupAddress and written by setGetAddress.
     */
    private String getAddress;
    private int getWay;
    private String prompt;
    private int amount;
    private int restNum;
    private int numForEach;
    private int saleNumPhony;
    private int viewCount;
    private int type;
    private int consortium;
    private String shareUrl;
    /**
     * Serialized with the object, so the list and its GoodsSku elements must be serializable or
     * writing fails.
     */
    private List<GoodsSku> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads title, which is written through setTitle.
     */
    public String getName() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDescImages() {
        return descImages;
    }

    public void setDescImages(String descImages) {
        this.descImages = descImages;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Reads color as one string, unsplit.
     */
    public String getColors() {
        return color;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * getSizes and getSpecs both read specification.
     */
    public String getSizes() {
        return specification;
    }

    public String getSpecs() {
        return specification;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Reads beginTime, which is written through setBeginTime.
     */
    public String getStartTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Reads currentTime, a string set through setCurrentTime and not compared here with the begin
     * or end time.
     */
    public String getServerTime() {
        return currentTime;
    }

    public void setPutOnTime(String putOnTime) {
        this.putOnTime = putOnTime;
    }

    public String getUpTime() {
        return putOnTime;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getSelfPickupAddress() {
        return getAddress;
    }

    public void setGetWay(int getWay) {
        this.getWay = getWay;
    }

    /**
     * Reads getWay, the int set by setGetWay.
     */
    public int getDeliveryType() {
        return getWay;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Reads prompt, not an address; the pickup address comes from getSelfPickupAddress.
     */
    public String getSelfPickupInfo() {
        return prompt;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    /**
     * Reads restNum, which is separate from the amount returned by getAmount; nothing here keeps
     * restNum at or below amount.
     */
    public int getRemainCount() {
        return restNum;
    }

    public void setNumForEach(int numForEach) {
        this.numForEach = numForEach;
    }

    /**
     * Reads numForEach, set by setNumForEach.
     */
    public int getLimitPerUser() {
        return numForEach;
    }

    public void setSaleNumPhony(int saleNumPhony) {
        this.saleNumPhony = saleNumPhony;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConsortium(int consortium) {
        this.consortium = consortium;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setList(List<GoodsSku> list) {
        this.list = list;
    }

    /**
     * getSkus and getSkuList return the same list object, so a change made through one shows
     * through the other.
     */
    public List<GoodsSku> getSkus() {
        return list;
    }

    public List<GoodsSku> getSkuList() {
        return list;
    }
}
