/*
 * Holds the permission name for JPush message broadcasts, inside a nested class.
 */
package com.solteto.wozaijinan;

/** 放置程序使用到的一些常用常量
 *
 */
public final class Constants {

    /**
     * 极光推送允许第三方发广播消息权限
     */
    public static final class JPushPermission {
        public static final String PERMISSION_JPUSH_MESSAGE = "com.solteto.wozaijinan.permission.JPUSH_MESSAGE";
    }
}
