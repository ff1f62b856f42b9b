/*
 * Stand-in for the Baidu location SDK (no positioning device or server here): one reported
 * location, in Baidu's bd09ll coordinates, with its accuracy radius in metres, result type and
 * address parts.
 */
package com.baidu.location;

public class BDLocation {

    /** A location found through the network: the address parts are filled. */
    public static final int TypeNetWorkLocation = 161;
    /** No location could be had; latitude and longitude are Double.MIN_VALUE. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String district;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, float radius, String district, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.district = district;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
