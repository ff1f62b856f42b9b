/*
 * Stand-in for the Baidu location SDK (no positioning device or server here): start(), and each
 * requestLocation() while started, report one location to the registered listeners through the
 * main looper a second later, as a device reports once it has a fix. The location is read from a
 * setting, the shared preferences file "location_setting": "latitude" and "longitude" (bd09ll,
 * as strings), "radius" (metres, string), "district" and "address". Without latitude and
 * longitude it reports a TypeServerError location.
 */
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String SETTING_FILE = "location_setting";

    /** How long a fix takes, from start() or requestLocation() to the report. */
    static final long FIX_MILLIS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        report();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more location; returns 0, or 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readLocation(context);
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        }, FIX_MILLIS);
    }

    public void stop() {
        started = false;
    }

    static BDLocation readLocation(Context context) {
        SharedPreferences setting = context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE);
        try {
            double latitude = Double.parseDouble(setting.getString("latitude", ""));
            double longitude = Double.parseDouble(setting.getString("longitude", ""));
            float radius = Float.parseFloat(setting.getString("radius", "0"));
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, radius,
                    setting.getString("district", null), setting.getString("address", null));
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0, null, null);
        }
    }
}
