/*
 * Reads the online count from a JSON reply and returns it as a string.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineCountParser {

	private static final String TAG = "TotalOnlineJson";

	/**
	 * Returns "0" for a null reply or a retcode other than "1". A missing retcode or count also
	 * gives "0", with the exception logged.
	 */
	public static String parseTotalOnline(JSONObject jsonObject) {
		String countStr = "0";
		try {
			if (jsonObject != null) {
				if ("1".equals(jsonObject.getString("retcode"))) {
					countStr = jsonObject.getString("count").toString();
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, "" + e.getMessage());
		}

		return countStr;
	}
}
