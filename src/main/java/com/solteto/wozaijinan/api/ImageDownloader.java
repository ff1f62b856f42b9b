package com.solteto.wozaijinan.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片
 */
public class ImageDownloader {

	/**
	 * Opens the image at urlString. Returns null when the server answers other than 200.
	 */
	public static InputStream openStream(String urlString) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		return conn.getInputStream();
	}

	/**
	 * Decodes the image at urlString. Returns null when it is missing or not an image.
	 */
	public static Bitmap downloadBitmap(String urlString) throws IOException {
		InputStream stream = openStream(urlString);
		if (stream == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(stream);
		} finally {
			stream.close();
		}
	}

	public Bitmap fetchBitmap(String urlString) throws IOException {
		return downloadBitmap(urlString);
	}
}
