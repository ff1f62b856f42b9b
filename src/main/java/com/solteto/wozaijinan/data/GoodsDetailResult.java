package com.solteto.wozaijinan.data;

import java.util.List;

/**
 * Holds one goods detail on top of the inherited result fields; most values are strings read back
 * as set, and several have a second getter under another name. Pictures arrive as FileResult
 * entries, together with a separate imageCount string.
 */
public class GoodsDetailResult extends BaseResult {

    private String shopId;
    private String name;
    private String type;
    private String category;
    private String price;
    private String originalPrice;
    private String amount;
    private String color;
    private String size;
    private String description;
    private String favCount;
    private String smallImg;
    private String imageCount;
    private List<FileResult> images;

    /**
     * Returns the inherited retcode unchanged.
     */
    public String getStatus() {
        return retcode;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads type, which is written through setType.
     */
    public String getProperty() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Same field as getCategory.
     */
    public String getSort() {
        return category;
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

    /**
     * Same field as getOriginalPrice.
     */
    public String getOldPrice() {
        return originalPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Same field as getAmount, kept as a string.
     */
    public String getStock() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Same field as getColor.
     */
    public String getColors() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    /**
     * imageCount is a string kept apart from the images list, so nothing here makes it equal the
     * list's size.
     */
    public String getImageCount() {
        return imageCount;
    }

    /**
     * Returns the held list itself, so changes made through it show here too.
     */
    public List<FileResult> getImages() {
        return images;
    }

    public void setImages(List<FileResult> images) {
        this.images = images;
    }
}
