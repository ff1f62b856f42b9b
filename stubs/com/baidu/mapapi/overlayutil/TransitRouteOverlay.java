/*
 * Stand-in for the Baidu map SDK overlay helpers (no map renderer here): a transit route on the
 * map.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;

public class TransitRouteOverlay extends RouteOverlay {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
