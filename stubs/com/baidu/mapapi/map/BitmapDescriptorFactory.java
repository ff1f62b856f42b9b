/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): makes marker icons from drawable
 * resources.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
