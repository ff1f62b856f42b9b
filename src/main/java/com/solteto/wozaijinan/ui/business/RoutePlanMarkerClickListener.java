package com.solteto.wozaijinan.ui.business;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class RoutePlanMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final RoutePlanActivity activity;

	RoutePlanMarkerClickListener(RoutePlanActivity a) {
		activity = a;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// markersShown picks which info window to show. Returning true consumes the click.
		if (activity.markersShown) {
			activity.showShopInfoWindow(marker);
		} else {
			activity.showMarkerInfoWindow(marker);
		}
		return true;
	}

}
