/*
 * Adds nothing to ActivityInfo; it is the same bean under another type name.
 */
package com.solteto.wozaijinan.cache.model;

public class ActivityItem extends ActivityInfo {

}
