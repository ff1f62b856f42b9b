/*
 * Stand-in for the Baidu map SDK overlay helpers (no map renderer here): shows a found route as a
 * marker at its start and one at its end.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {

    private RouteLine routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        for (LatLng point : getPoints()) {
            options.add(new MarkerOptions().position(point));
        }
        return options;
    }

    @Override
    List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (routeLine != null) {
            points.add(routeLine.getStartLocation());
            points.add(routeLine.getTerminalLocation());
        }
        return points;
    }
}
