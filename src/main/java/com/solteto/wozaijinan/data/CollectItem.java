/*
 * Describes one collected entry with a type string and a separate id field each for posts, shops,
 * merchants, secondhand items and skills; every value is read back as set, some under another
 * name.
 */
package com.solteto.wozaijinan.data;

public class CollectItem {

    private String id;
    private String type;
    private String title;
    private String name;
    private String img;
    private String price;
    private String originalPrice;
    private String author;
    private String date;
    private String postId;
    private String shopId;
    private String merchantId;
    private String secondhandId;
    private String skillId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Alias of getId: both read id, so the collect id and the item id are always the same value.
     */
    public String getCollectId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Reads img, which is written through setImg.
     */
    public String getImage() {
        return img;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns date as stored; it is the only getter for that field.
     */
    public String getTime() {
        return date;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Reads merchantId, so a caller asking for the product id gets whatever setMerchantId stored.
     */
    public String getProductId() {
        return merchantId;
    }

    public String getSecondhandId() {
        return secondhandId;
    }

    public void setSecondhandId(String secondhandId) {
        this.secondhandId = secondhandId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
}
