/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): a labelled place of the base
 * map. This map draws no base map, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
