/*
 * Stand-in for the Baidu map SDK (no map renderer or server here): keeps the application context,
 * from which the geocoder reads the location setting.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
