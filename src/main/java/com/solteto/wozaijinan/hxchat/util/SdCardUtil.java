package com.solteto.wozaijinan.hxchat.util;

import android.os.Environment;

/**
 * Whether external storage is there for voice and picture files.
 */
public class SdCardUtil {

	public static boolean isSdcardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
