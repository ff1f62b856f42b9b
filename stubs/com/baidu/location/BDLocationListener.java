/*
 * Stand-in for the Baidu location SDK (no positioning device or server here): receives the
 * locations a LocationClient reports.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
