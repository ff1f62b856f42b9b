/*
 * Holds one goods variant as an id, color, specification and price, all strings, plus three int
 * counts, all filled through setters. The id is read back through getProductId and the
 * specification through getSpec.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class GoodsSku implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String color;
    private String specification;
    /**
     * The price stays a string, so any decimals or formatting are kept exactly as set.
     */
    private String price;
    /**
     * The counts are plain ints that default to 0, and a negative value is stored as given.
     */
    private int amount;
    private int restNum;
    private int saleNum;

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpec() {
        return specification;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }
}
