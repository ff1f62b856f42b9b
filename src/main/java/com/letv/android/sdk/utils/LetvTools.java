package com.letv.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class LetvTools {

	/**
	 * The device id sent with requests: the MD5 of the Android id and the device model, so it
	 * stays the same across runs.
	 */
	public static String generateDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return MD5.toMd5(androidId + "_" + android.os.Build.MODEL);
	}

	public static String getClientVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getClientVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
