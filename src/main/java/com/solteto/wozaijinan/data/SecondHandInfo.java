/*
 * Serializable second-hand listing record that pairs plain getters and setters with alias getters
 * reading the same fields under other names: getTitle reads name, getSellerName reads contacts,
 * getSellerType reads publishType, getCityCode and getAreaCode read bigArea and smallArea, and
 * getAreaName reads areaSmallName. Pictures live in two separate fields, a string and a list.
 * Changing a field changes every alias that reads it.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;
import java.util.ArrayList;

public class SecondHandInfo extends BaseResult implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String price;
    private String description;
    private String contacts;
    private String tel;
    private String publishType;
    private String bigType;
    private String smallType;
    private String bigArea;
    private String smallArea;
    private String areaBigName;
    private String areaSmallName;
    /**
     * Single-string form of the pictures, written by setPics and read by getPicUrls.
     */
    private String picUrls;
    /**
     * List form of the pictures, written by setPhotoList and read by getPics; setting picUrls
     * never updates this list, nor the reverse.
     */
    private ArrayList<String> photoList;
    private String detailUrl;
    private String createTime;
    private String updateTime;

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
     * The listing name doubles as its title, so this returns the same value as getName.
     */
    public String getTitle() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * Returns contacts, so the seller name is whatever was stored as the contact.
     */
    public String getSellerName() {
        return contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getSellerType() {
        return publishType;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getSmallType() {
        return smallType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
    }

    public String getBigArea() {
        return bigArea;
    }

    public void setBigArea(String bigArea) {
        this.bigArea = bigArea;
    }

    /**
     * bigArea doubles as the city code and equals getBigArea.
     */
    public String getCityCode() {
        return bigArea;
    }

    public String getSmallArea() {
        return smallArea;
    }

    public void setSmallArea(String smallArea) {
        this.smallArea = smallArea;
    }

    /**
     * smallArea doubles as the area code and equals getSmallArea.
     */
    public String getAreaCode() {
        return smallArea;
    }

    public void setAreaBigName(String areaBigName) {
        this.areaBigName = areaBigName;
    }

    public void setAreaSmallName(String areaSmallName) {
        this.areaSmallName = areaSmallName;
    }

    /**
     * Returns the small area's name; areaBigName is written by setAreaBigName but not returned
     * here.
     */
    public String getAreaName() {
        return areaSmallName;
    }

    public String getPicUrls() {
        return picUrls;
    }

    /**
     * Stores the single string picUrls, not the list that getPics returns.
     */
    public void setPics(String picUrls) {
        this.picUrls = picUrls;
    }

    public void setPhotoList(ArrayList<String> photoList) {
        this.photoList = photoList;
    }

    /**
     * Returns the list from setPhotoList, not the value passed to setPics; it is null if
     * setPhotoList was never called.
     */
    public ArrayList<String> getPics() {
        return photoList;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
