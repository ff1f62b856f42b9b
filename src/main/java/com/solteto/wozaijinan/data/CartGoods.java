/*
 * A plain holder for one goods line in a cart, with the amount as an int and the price as a
 * double. goodsName and goodsImage are read back as getName and getImageUrl, and shopId can be set
 * but not read here.
 */
package com.solteto.wozaijinan.data;

public class CartGoods {

    private String shopId;
    private String shoppingCartId;
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String specification;
    private String color;
    /**
     * Read by both getAmount and getQuantity, so the two always agree.
     */
    private int amount;
    /**
     * Unlike CartItem, which keeps the price as a String, this is a number that can be used in
     * arithmetic without parsing.
     */
    private double price;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getName() {
        return goodsName;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getImageUrl() {
        return goodsImage;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getQuantity() {
        return amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
