/*
 * Holds one shop row of a listing as a mutable bean: setters take values under one set of names
 * and getters hand them out under others, so several reads resolve to fields whose names differ
 * from the getter. The name field backs three getters, while the two picture fields are kept apart
 * rather than merged. No getter converts or checks anything, so unset strings come back null and
 * unset ints come back as 0.
 */
package com.solteto.wozaijinan.data;

public class CategoryItem {

    private String id;
    private String name;
    private String category;
    private String address;
    private String tel;
    private String openTime;
    private String closeTime;
    private String image;
    /**
     * Kept apart from image: setImg feeds only getImageUrl, while setImage feeds only getImage, so
     * a caller wanting one picture must set the field its reader uses.
     */
    private String img;
    private int distance;
    private int status;
    private int deliver;
    private int preferential;
    private int recommend;
    private int consortium;
    private int couponFlag;
    private int shopCount;
    private int shopNum;
    private String subNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same field as getName and getTypeName, so setting the name changes all three reads at once.
     */
    public String getTitle() {
        return name;
    }

    public String getTypeName() {
        return name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImageUrl() {
        return img;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads status; the int is passed through as set, with no range check.
     */
    public int getVerifyState() {
        return status;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public void setPreferential(int preferential) {
        this.preferential = preferential;
    }

    public int getPromoFlag() {
        return preferential;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRecommendFlag() {
        return recommend;
    }

    public void setConsortium(int consortium) {
        this.consortium = consortium;
    }

    public int getConsortiumFlag() {
        return consortium;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    /**
     * Reads shopCount, set through setShopCount, so the count returned is whatever that setter
     * last stored.
     */
    public int getCommentCount() {
        return shopCount;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }

    public void setSubNames(String subNames) {
        this.subNames = subNames;
    }

    /**
     * Returns subNames as one string, unsplit.
     */
    public String getLabels() {
        return subNames;
    }
}
