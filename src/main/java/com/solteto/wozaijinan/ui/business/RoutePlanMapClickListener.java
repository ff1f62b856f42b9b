package com.solteto.wozaijinan.ui.business;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class RoutePlanMapClickListener implements BaiduMap.OnMapClickListener {

	final RoutePlanActivity activity;

	RoutePlanMapClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		// Returning false leaves POI taps unhandled here, so the map keeps its default behavior
		// for them.
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		activity.baiduMap.hideInfoWindow();
	}

}
