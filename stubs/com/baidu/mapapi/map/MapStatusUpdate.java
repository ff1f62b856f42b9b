/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): a change of the map's centre
 * and/or zoom level.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;
    private final float zoomDelta;

    MapStatusUpdate(LatLng target, Float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }

    MapStatus applyTo(MapStatus status) {
        float newZoom = (zoom != null ? zoom : status.zoom) + zoomDelta;
        // Baidu maps show zoom levels 3 to 21.
        newZoom = Math.max(3, Math.min(21, newZoom));
        return new MapStatus(target != null ? target : status.target, newZoom);
    }
}
