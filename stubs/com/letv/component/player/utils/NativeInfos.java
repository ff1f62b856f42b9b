/*
 * Stand-in for the Letv player's native-core flags (com.letv.component.player.utils.NativeInfos):
 * a plain stand-in. There is no native player here, so ifNativePlayer() is false.
 */
package com.letv.component.player.utils;

public class NativeInfos {

    public static boolean mOffLinePlay = false;
    public static boolean mIsLive = false;
    public static boolean mIfNative3gpOrMp4 = false;

    public static boolean ifNativePlayer() {
        return false;
    }
}
