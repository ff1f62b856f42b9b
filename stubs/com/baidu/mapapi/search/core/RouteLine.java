/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): a route found by
 * RoutePlanSearch: its start and end.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteLine {

    private final LatLng startLocation;
    private final LatLng terminalLocation;

    public RouteLine(LatLng startLocation, LatLng terminalLocation) {
        this.startLocation = startLocation;
        this.terminalLocation = terminalLocation;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public LatLng getTerminalLocation() {
        return terminalLocation;
    }
}
