/*
 * Read-only product listing record built on BaseBusinessData, carrying title, current and former
 * price, favorite count and a special note as strings; no setters are declared.
 */
package com.solteto.wozaijinan.data;

public class ProductBusinessData extends BaseBusinessData {

    private String title;
    private String price;
    private String oldPrice;
    private String favoriteCount;
    private String special;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getSpecial() {
        return special;
    }
}
