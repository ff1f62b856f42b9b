/*
 * Serializable nearby-service entry with contact, image, call count, distance and coordinates;
 * most fields are set under their stored name and read under another, so setId feeds getShopId,
 * setAddr feeds getAddress, setTelCount feeds getCallNum and setLat and setLon feed getLatitude
 * and getLongitude.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class ServiceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String type;
    private String img;
    private String addr;
    private String tel;
    private String telCount;
    /**
     * Distance is kept as text, so no unit conversion or rounding happens here.
     */
    private String distance;
    /**
     * lat and lon are primitive doubles, so an entry whose coordinates were never set reads 0.0
     * rather than null.
     */
    private double lat;
    private double lon;
    private String intro;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImageUrl() {
        return img;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddress() {
        return addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * getPhone and getTelephone return the same tel as getTel, so the three always agree.
     */
    public String getPhone() {
        return tel;
    }

    public String getTelephone() {
        return tel;
    }

    public void setTelCount(String telCount) {
        this.telCount = telCount;
    }

    /**
     * The call count is stored and returned as a string, not a number.
     */
    public String getCallNum() {
        return telCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLatitude() {
        return lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLongitude() {
        return lon;
    }

    public String getIntro() {
        return intro;
    }
}
