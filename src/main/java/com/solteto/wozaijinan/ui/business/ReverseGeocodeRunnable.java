/*
 * Runnable that asks the geocoder to reverse-geocode the map's current centre. It reaches the map
 * and the geocoder through the activity held by its owning touch listener.
 */
package com.solteto.wozaijinan.ui.business;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class ReverseGeocodeRunnable implements Runnable {

    private final ShopRegisterMapTouchListener owner;

    ReverseGeocodeRunnable(ShopRegisterMapTouchListener owner) {

        this.owner = owner;

    }

    @Override
    public void run() {

        // Returns early when the activity is null, is finishing or has no map view, so no request
        // reads a map that is gone.
        if (this.owner.activity == null || this.owner.activity.isFinishing() || this.owner.activity.mapView == null) {

            return;

        }

        LatLng center = this.owner.activity.baiduMap.getMapStatus().target;
        this.owner.activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
    }
}
