/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): a route found by
 * RoutePlanSearch: its start, end, length in metres and time in seconds.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteLine {

    private final LatLng startLocation;
    private final LatLng terminalLocation;
    private final int distance;
    private final int duration;

    public RouteLine(LatLng startLocation, LatLng terminalLocation, int distance, int duration) {
        this.startLocation = startLocation;
        this.terminalLocation = terminalLocation;
        this.distance = distance;
        this.duration = duration;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public LatLng getTerminalLocation() {
        return terminalLocation;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
