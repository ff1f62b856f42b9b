/*
 * Static JNI wrapper, loaded at class initialization, that reads a named property, writes a
 * property string and starts an upgrade from a file path. Each method returns the native result
 * unchanged. getTime and getVersion are getProperty with fixed keys.
 */
package com.android.letvmanager;

import android.content.Context;

public class RcManager {
    private static final String TAG = "RcManager";

    private final Context context;

    static {
        System.loadLibrary("rcmanager_jni");
    }

    public RcManager(Context context) {
        this.context = context;
    }
    
    public static String getTime() {
        return getProperty("time");
    }
    
    public static String getVersion() {
        return getProperty("version");
    }

    private static String toHex2(byte b) {
        String s = "000000" + Integer.toHexString(b);
        return s.substring(s.length() - 2);
    }

    public static boolean startUpgrade(String path) {
        boolean bret = _startUpgrade(path);
        return bret;
    }
    
    public static String getProperty(String key) {
        // Unlike LetvManager.getDevice, the value is neither trimmed nor checked for null; it is
        // returned exactly as the native side gives it.
        String value = _getProperty(key);
        return value;
    }

    public static boolean setProperty(String property) {
        boolean bret = _setProperty(property);
        return bret;
    }
    
    private static native boolean _startUpgrade(String path);
    
    private static native String _getProperty(String key);
    
    private static native boolean _setProperty(String property);
}
