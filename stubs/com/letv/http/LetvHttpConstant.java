/*
 * Stand-in for the Letv http library's settings holder (com.letv.http.LetvHttpConstant): a small
 * working replacement that keeps the debug switch LetvHttpLog reads.
 */
package com.letv.http;

public class LetvHttpConstant {

    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
