/*
 * Holds one goods line of an order: ids, title, cover image, color, specification, amount, unit
 * price, a balance, and a comment with its level. Several getters read a field under another name:
 * getName and getGoodsName read title, getImage, getImageUrl and getGoodsImageUrl read coverImage,
 * getCount reads amount, getPrice reads unitPrice, and getContent reads comment.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class OrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is read back through getOrderId and goodsId through getItemId, names that differ from the
     * fields they return.
     */
    private String id;
    private String no;
    private String goodsId;
    private String shopGoodsId;
    private String title;
    private String coverImage;
    private String color;
    private String specification;
    /**
     * amount defaults to 0 and is read through getCount; the unit price stays a string, so no line
     * total is computed here.
     */
    private int amount;
    private String unitPrice;
    /**
     * A boxed Double, so it stays null until set, and unboxing it without a null check throws
     * NullPointerException.
     */
    private Double balance;
    private String comment;
    /**
     * getType also returns this field, so it and getCommentLevel always agree.
     */
    private int commentLevel;
    private boolean moreItem;

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getItemId() {
        return goodsId;
    }

    public void setShopGoodsId(String shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public String getGoodsName() {
        return title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getImage() {
        return coverImage;
    }

    public String getImageUrl() {
        return coverImage;
    }

    public String getGoodsImageUrl() {
        return coverImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCount() {
        return amount;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPrice() {
        return unitPrice;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContent() {
        return comment;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public int getType() {
        return commentLevel;
    }

    public boolean isMoreItem() {
        return moreItem;
    }
}
