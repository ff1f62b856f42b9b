/*
 * Wraps a JNI library, loaded when the class is first initialized, so Java code can read and write
 * named device properties, report log messages, inject mouse and key input and install a package
 * from a path. Static helpers go through _getDevice and _setDevice. getDevice strips all
 * whitespace from each value, and getCarrier, getZone, isDeviceEnabled and buildQueryString all
 * build on its result. The reporting methods reject a null message type and replace other null
 * arguments before the native call. The mouse, key and install methods pass their arguments
 * through unchanged and return the native boolean.
 */
package com.android.letvmanager;

import android.content.Context;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;

public class LetvManager {
    /**
     * Codes returned by getCarrier: UNKNOWN covers a null or literal "NULL" property, and OTHER
     * covers any other unrecognized value.
     */
    public static final int CARRIER_UNKNOWN = -1;
    public static final int CARRIER_OTHER = 0;
    public static final int CARRIER_WASU = 1;
    public static final int CARRIER_CNTV = 2;
    public static final int CARRIER_CIBN =3;
 
    /**
     * Codes returned by getZone; ZONE_CN is also the fallback for a null or unrecognized zone
     * string.
     */
    public static final int ZONE_CN = 0;
    public static final int ZONE_HK = 1;
    public static final int ZONE_TW = 2;
    public static final int ZONE_RU = 3;
    public static final int ZONE_KR = 4;
    public static final int ZONE_JP = 5;
    public static final int ZONE_US = 6;
    public static final int ZONE_EU = 7;

    private static final String TAG = "LetvManager";

    private final Context context;

    static {
        // Runs once, when the class is initialized; if the library cannot be loaded, the
        // UnsatisfiedLinkError surfaces here, before any native method is reached.
        System.loadLibrary("letvmanager_jni");
    }

    public LetvManager(Context context) {
        this.context = context;
    }

    /**
     * Each getter below returns getDevice for one fixed key, so its result has no whitespace, or
     * is null if the native side returns null. Keys are passed exactly as written, including the
     * capitalized "Model" and "Dimensions".
     */
    public static String getSn() {
        return getDevice("sn");
    }

    public static String getModel() {
        return getDevice("Model");
    }

    public static String getHwVersion() {
        return getDevice("hwversion");
    }

    public static String getReleaseVersion() {
        return getDevice("releaseversion");
    }

    public static String getSwVersion() {
        return getDevice("swversion");
    }

    public static String getUiVersion() {
        return getDevice("uiversion");
    }

    public static boolean isDtmb() {
        // A flag counts as set for any non-null value except "false", so "1" or "yes" also make
        // this true.
        return isDeviceEnabled("DTMB");
    }

    public static boolean is4k() {
        return isDeviceEnabled("4k");
    }

    public static String getDimensions() {
        return getDevice("Dimensions");
    }

    public static String getDeviceKey() {
        return getDevice("devicekey");
    }

    public static int getCarrier() {
        String carrierString = getDevice("carrier");
        int carrier = CARRIER_UNKNOWN;

        // Matching is exact and case-sensitive after whitespace removal, so a padded value still
        // matches, while a lowercase spelling of a recognized name falls through to CARRIER_OTHER.
        if ("CNTV".equals(carrierString)) {
            carrier = CARRIER_CNTV;
        } else if("WASU".equals(carrierString)){
	    carrier = CARRIER_WASU;
        } else if("CIBN".equals(carrierString)) {
            carrier = CARRIER_CIBN;
        } else {
            // Null and the literal string "NULL" both mean no carrier; any other value, including
            // an empty string, becomes CARRIER_OTHER.
            if ("NULL".equals(carrierString) || carrierString == null) {
                carrier = CARRIER_UNKNOWN;
            } else {
                carrier = CARRIER_OTHER;
            }
        }
        return carrier;
    }

    public static int getZone() {
        int curZone;
        String zoneString = getDevice("zone");

        // Matching ignores case, so "jp" gives ZONE_JP. A null zone fails every comparison and
        // lands in the else branch with ZONE_CN.
        if ("CN".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_CN;
        } else if ("HK".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_HK;
        } else if ("TW".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_TW;
        } else if ("RU".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_RU;
        } else if ("KR".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_KR;
        } else if ("JP".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_JP;
        } else if ("US".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_US;
        } else if ("EU".equalsIgnoreCase(zoneString)) {
            curZone = ZONE_EU;
        } else {
            curZone = ZONE_CN;
        }

        return curZone;
    }

    /**
     * Only the "eth0" interface is read. The result is null when that interface does not exist,
     * reports no address or fewer than six bytes, or when a SocketException occurs, which is only
     * printed. Otherwise the first six bytes become twelve lowercase hex digits with no
     * separators, so bytes 00 1A 2B 3C 4D 5E give "001a2b3c4d5e".
     */
    public static String getMacAddress() {
        String mac = null;
        try {
            NetworkInterface intf = NetworkInterface.getByName("eth0");
            if (intf != null) {
                byte[] address = intf.getHardwareAddress();
                if (address != null && address.length >= 6) {
                    mac = toHex2(address[0]) + toHex2(address[1]) + toHex2(address[2])
                            + toHex2(address[3]) + toHex2(address[4]) + toHex2(address[5]);
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return mac;
    }

    // Two lowercase hex digits of the byte (sign extension is cut off).
    private static String toHex2(byte b) {
        // For example, byte -1 gives "000000ffffffff" and keeps "ff", and byte 5 gives "0000005"
        // and keeps "05".
        String s = "000000" + Integer.toHexString(b);
        return s.substring(s.length() - 2);
    }

    /**
     * The sn parameter is added only when the serial is non-null and non-empty. The other values
     * are joined as they are, so a null one appears as the text "null", and nothing is
     * URL-encoded.
     */
    public static String buildQueryString() {
        String sn = getSn();
        String swversion = getSwVersion();
        String releaseVersion = getReleaseVersion();
        String model = getModel();
        String uiversion = getUiVersion();
        String hwVersion = getHwVersion();
        String mac = getMacAddress();

        if (sn != null && !sn.equals("")) {
            return "sn=" + sn + "&version=" + swversion + "&versionName=" + releaseVersion + "&model=" + model + "&ui=" + uiversion + "&hwVersion=" + hwVersion + "&mac=" + mac;
        } else {
            return "version=" + swversion + "&versionName=" + releaseVersion + "&model=" + model + "&ui=" + uiversion + "&hwVersion=" + hwVersion + "&mac=" + mac;
        }
    }

    public boolean startReportLog() {
        return _startReportLog();
    }

    public boolean isRunReportLog() {
        return _isRunReportLog();
    }

    /**
     * Expects "msgtype=<type>&<content>". For "msgtype=boot&a=1&b=2" the type is "boot" and the
     * content is "a=1&b=2", and the middle argument is always the string "NULL".
     */
    public boolean reportLogMessage(String msg) {
        boolean bret = false;  

        if (msg == null) {
            Log.e(TAG, "letvmanager onReportLog msg is null!");
            return bret;
        }
        
        String[] MsgArry = msg.split("&"); 
        // split drops trailing empty strings, so "msgtype=x&" also yields one piece and is
        // rejected, like a message with no '&'.
        if (MsgArry.length <= 1) {
            Log.e(TAG, "msg arry is error length:"+MsgArry.length);
            return bret;
        }

        final String MsgType = "msgtype=";  
        // The first piece must be longer than the prefix, which rejects a bare "msgtype=" with an
        // empty type.
        if (MsgArry[0].length() <= MsgType.length()) {
            Log.e(TAG, "not exist msgtype!"); 
            return bret;              
        }

        String strMsg = MsgArry[0].substring(0, MsgType.length());

        if (!strMsg.equals(MsgType)) {
            Log.e(TAG, "msgtype is empty!");
            return bret; 
        }        

        String type = MsgArry[0].substring(MsgType.length());        
        // Content is cut from the original string just past the first '&', so any later '&'
        // separators stay in the content instead of being lost with the split pieces.
        String crop = msg.substring(MsgArry[0].length()+1);

        if (type == null || crop == null) {
            Log.e(TAG, "msgtype or postMsg is null");
            return bret;
        }

        bret = _onReportLog(type, "NULL", crop);
        return bret;
    }

    public boolean reportLog(String msgType, String crop) {
        boolean bret = false; 

        if (msgType == null) {
            Log.e(TAG, "letvmanager onReportLog msgType is null!");
            return bret;
        }        
        // A null content is sent as the string "NULL", and the subtype slot is fixed to "NULL".
        bret = _onReportLog(msgType, "NULL", crop == null ? "NULL" : crop);
        return bret;   
    }

    public boolean reportLogWithSubtype(String msgType, String msgSubtype, String msgContent) {
        boolean bret = false; 

        if (msgType == null) {
            Log.e(TAG, "letvmanager onReportLog msgType is null!");
            return bret;
        }        
        // Only a null type is rejected; a null subtype or content is replaced by the string
        // "NULL".
        bret = _onReportLog(msgType, msgSubtype == null ? "NULL" : msgSubtype, msgContent == null ? "NULL" : msgContent);
        return bret;    
    }    

    public boolean stopReportLog() {
        return _stopReportLog();
    }

    public static boolean setDevice(String key, String value) {
        // The value is passed unchanged, but getDevice strips whitespace on read, so a value
        // written with spaces reads back without them.
        boolean bret = _setDevice(key, value);
        return bret;
    }

    // Returns the device property with all whitespace removed.
    public static String getDevice(String key) {
        String value = _getDevice(key);
        if (value != null) {
            // "\\s*" also matches empty runs, which are replaced by nothing, so only real
            // whitespace disappears: "4 K\n" becomes "4K".
            value = value.replaceAll("\\s*", "");
        }
        return value;
    }

    public static boolean setDeviceFlag(String key, boolean flag) {
        // Writes the "true" or "false" strings that isDeviceEnabled reads back.
        return setDevice(key, flag ? "true" : "false");
    }

    public static boolean isDeviceEnabled(String key) {
        String value = getDevice(key);
        // Only null or exactly "false" after whitespace removal count as disabled, so "False" or
        // "0" count as enabled.
        return value != null && !value.equals("false");
    }

    public boolean mouseMove(int x, int y) {
        boolean bret = _mouseMove(x, y);
        return bret;
    }
    
    public boolean mouseMoveTimes(int x, int y, int times) {
        boolean bret = _mouseMoveTimes(x, y, times);
        return bret;
    }
    
    public boolean mouseWheelUp() {
        // Up and down differ only in the direction passed: +1 for up and -1 for down.
        boolean bret = _mouseWheel(1);
        return bret;
    }

    public boolean mouseWheelDown() {
        boolean bret = _mouseWheel(-1);
        return bret;
    }

    public boolean mouseLeftClick() {
        boolean bret = _mouseLeftClick();
        return bret;
    }

    public boolean mouseRightClick() {
        boolean bret = _mouseRightClick();
        return bret;
    }

    public boolean mouseMiddleClick() {
        boolean bret = _mouseMiddleClick();
        return bret;
    }

    public boolean keyInput(int key) {
        boolean bret = _keyInput(key);
        return bret;
    }
    
    public boolean installMisc(String path) {
        boolean bret = _installMisc(path);
        return bret;
    }

    private final native boolean _startReportLog();

    private final native boolean _stopReportLog();
    
    private final native boolean _installMisc(String path);

    /**
     * All three reporting methods pass the message type first, the subtype or "NULL" second and
     * the content third.
     */
    private final native boolean _onReportLog(String org, String msgType, String msg);

    private final native boolean _isRunReportLog();
    /**
     * These two natives are static, so the static property helpers can use them without an
     * instance, unlike the instance-bound natives around them.
     */
    private static native boolean _setDevice(String key, String value);
    private static native String _getDevice(String key);

    private final native boolean _mouseMove(int dx, int dy);

    private final native boolean _mouseWheel(int direction);

    private final native boolean _mouseLeftClick();
    
    private final native boolean _mouseRightClick();
    
    private final native boolean _mouseMiddleClick();
    
    private final native boolean _keyInput(int key);
    
    private final native boolean _mouseMoveTimes(int dx, int dy, int times);
}
