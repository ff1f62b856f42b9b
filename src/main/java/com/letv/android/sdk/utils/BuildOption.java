package com.letv.android.sdk.utils;

/**
 * Build-time switches.
 */
public class BuildOption {

	/** Whether the build ships the native player library; this one does not. */
	public static final boolean IS_CONTAIN_NEO_VFP_SO_LIB = false;
}
