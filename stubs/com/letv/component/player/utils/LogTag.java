/*
 * Stand-in for the Letv player's logger (com.letv.component.player.utils.LogTag): a plain stand-in
 * writing to the Android log.
 */
package com.letv.component.player.utils;

import android.util.Log;

public class LogTag {

    private static final String TAG = "LetvPlayer";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
