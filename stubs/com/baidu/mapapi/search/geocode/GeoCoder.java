/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): with no geocoding server, the
 * geocoder knows one place, the one in the location setting that LocationClient reads (shared
 * preferences "location_setting": "latitude", "longitude", "address", and the parts "province",
 * "city", "district", "street", "street_number"). An address is found when that place's address
 * contains it; any point gets that place's address parts. Otherwise the answer is RESULT_NOT_FOUND.
 * Answers reach the listener on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: answers not yet delivered are dropped and the listener is let go. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        SharedPreferences place = knownPlace();
        String address = place.getString("address", "");
        try {
            if (option.address != null && address.length() > 0 && address.contains(option.address)) {
                result.location = new LatLng(Double.parseDouble(place.getString("latitude", "")),
                        Double.parseDouble(place.getString("longitude", "")));
                result.address = address;
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        } catch (NumberFormatException e) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetGeoCodeResult(result);
            }
        });
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        SharedPreferences place = knownPlace();
        if (option.location != null && place.contains("city")) {
            ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
            component.province = place.getString("province", "");
            component.city = place.getString("city", "");
            component.district = place.getString("district", "");
            component.street = place.getString("street", "");
            component.streetNumber = place.getString("street_number", "");
            result.location = option.location;
            result.addressDetail = component;
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        return handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    private static SharedPreferences knownPlace() {
        return SDKInitializer.getContext().getSharedPreferences("location_setting", Context.MODE_PRIVATE);
    }
}
