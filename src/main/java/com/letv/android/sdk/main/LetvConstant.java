package com.letv.android.sdk.main;

/**
 * Values the SDK works out once (LetvHttpRequestData.initialize) and reads everywhere.
 */
public class LetvConstant {

	public static class Global {

		public static String DEVICEID = "";

		public static String VERSION = "";

		public static int VERSION_CODE = 0;
	}
}
