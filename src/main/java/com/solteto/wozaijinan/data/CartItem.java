/*
 * One cart entry that carries both shop fields and goods fields, plus an int type read under three
 * names: getType, getItemType and getState. It implements Serializable, and every field is a
 * String, int or boolean, so Java serialization can write the whole object. Many fields are
 * exposed under more than one getter name, so changing one field changes every getter that reads
 * it.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class CartItem implements Serializable {

    /**
     * This fixed id lets serialized forms still be read after the class changes, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private String shopName;
    private String shopId;
    /**
     * shopLogo has a getter but no setter here.
     */
    private String shopLogo;
    private int deliveryType;
    /**
     * Can only be set here, since there is no getter.
     */
    private int isCommented;
    /**
     * checked and selected are separate flags, and only checked can be read back, so setSelected
     * has no effect on isChecked.
     */
    private boolean checked;
    private boolean selected;
    /**
     * Returned alike by getShoppingCartId, getCartId and getId.
     */
    private String shoppingCartId;
    /**
     * Also returned by getProductId.
     */
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    /**
     * Kept as a String, unlike CartGoods where price is a double, so any arithmetic must parse it
     * first and handle text that is not a number.
     */
    private String price;
    private int amount;
    private String specification;
    private String color;
    /**
     * colorList and specificationList are single Strings handed out unchanged by getColorOptions
     * and getSpecificationOptions, and this class does not split them.
     */
    private String colorList;
    private String specificationList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return type;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGroupName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    /** The shop's delivery type as the cart gives it: 1 delivers, so the order asks for an address. */
    public int getNeedDeliver() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getCartId() {
        return shoppingCartId;
    }

    public String getId() {
        return shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTitle() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getImageUrl() {
        return goodsImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Returns type, not a separate status field.
     */
    public int getState() {
        return type;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * This is another setter for specification, so a size and a specification cannot both be kept.
     */
    public void setSize(String specification) {
        this.specification = specification;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorList(String colorList) {
        this.colorList = colorList;
    }

    public String getColorOptions() {
        return colorList;
    }

    public void setSpecificationList(String specificationList) {
        this.specificationList = specificationList;
    }

    public String getSpecificationOptions() {
        return specificationList;
    }
}
