/*
 * Holds a single compile-time debug switch, which is set to off.
 */
package com.solteto.wozaijinan;

/**
 * Debug配置
 * 
 * 
 */
public final class DebugConfig {
	public static final boolean DEBUG = false;
}
