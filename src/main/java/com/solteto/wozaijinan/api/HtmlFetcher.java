/*
 * Sends a GET to a path appended to AppConfig.serverBaseUrl and returns the response body as a
 * string. It returns null when the status is not 200 or when any step throws, and such errors are
 * logged rather than rethrown, so callers only ever see null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.common.AppUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlFetcher {
	public static String fetchHtml(String urlString) throws Exception {
		String jsonString = null;
		try {
			URL url = new URL(AppConfig.serverBaseUrl + urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// The 50000 ms limit applies only to connecting; no read timeout is set here.
			conn.setConnectTimeout(50000);
			conn.setRequestMethod("GET");
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				byte[] data = AppUtils.readStream(conn.getInputStream());
				// The bytes are decoded with the platform default charset.
				jsonString = new String(data);
			} else {
				jsonString = null;
			}
		} catch (Exception e) {
			jsonString = null;
			Log.e("JsonisHtmlTrue----->>getJsonHtmlString", "" + e.getMessage());
		}
		return jsonString;
	}
}
