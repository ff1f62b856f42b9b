/*
 * Stand-in for the Letv http library's logger (com.letv.http.LetvHttpLog): a small working
 * replacement that writes to the Android log while LetvHttpConstant's debug switch is on.
 */
package com.letv.http;

import android.util.Log;

public class LetvHttpLog {

    private static final String TAG = "LetvHttp";

    public static void Err(String message) {
        if (LetvHttpConstant.isDebug()) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
