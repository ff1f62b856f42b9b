/*
 * Product list entry whose setters and getters often use different names for one field: setId
 * feeds getProductId, setImg feeds getImageUrl and setOriginalPrice feeds getOldPrice, while name
 * and price keep matching names.
 */
package com.solteto.wozaijinan.data;

public class ProductItem {

    private String id;
    private String name;
    private String img;
    private String price;
    private String originalPrice;
    private String favCount;
    private String followCount;
    private String type;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id stored by setId, under the product-oriented name.
     */
    public String getProductId() {
        return id;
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
     * Returns the img value stored by setImg.
     */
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

    /**
     * Returns originalPrice as written by setOriginalPrice; prices stay strings, so no parsing or
     * formatting happens here.
     */
    public String getOldPrice() {
        return originalPrice;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
