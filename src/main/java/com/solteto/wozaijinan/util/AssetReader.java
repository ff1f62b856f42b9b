/*
 * Static file helpers. Reads from assets and from the private files directory both go through
 * readText, which loads the whole stream into memory in 1 KB chunks and decodes it as UTF-8.
 * Writes go through saveBytes. A failed read returns null, and a failed write only produces a log
 * line, so callers never receive an IOException.
 */
package com.solteto.wozaijinan.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的文件，读写程序私有目录(files)下的缓存文件
 */
public class AssetReader {
	private static final String TAG = "AssetReader";

	/**
	 * 读取 assets 下的文本文件(UTF-8)，读取失败返回null
	 */
	public static String readAsset(Context context, String fileName) {
		try {
			return readText(context.getAssets().open(fileName));
		} catch (IOException e) {
			Log.e(TAG, "readAsset " + fileName + ": " + e.getMessage());
			return null;
		}
	}

	public static String readAssetFile(Context context, String fileName) {
		return readAsset(context, fileName);
	}

	/**
	 * 读取私有目录下的缓存文件，不存在时返回null
	 */
	public static String readCache(Context context, String fileName) {
		try {
			// Any IOException, including a missing file, gives null. Unlike readAsset, nothing is
			// logged.
			return readText(context.openFileInput(fileName));
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 将文本写入私有目录下的缓存文件，覆盖原有内容
	 */
	public static void writeCache(Context context, String fileName, String content) {
		// A null content writes nothing and leaves an existing cache file as it was.
		if (content == null) {
			return;
		}
		try {
			saveBytes(context, fileName, content.getBytes("UTF-8"));
		} catch (IOException e) {
			Log.e(TAG, "writeCache " + fileName + ": " + e.getMessage());
		}
	}

	public static void write(Context context, String fileName, String content) {
		writeCache(context, fileName, content);
	}

	/**
	 * 将字节写入私有目录下的文件，覆盖原有内容
	 */
	public static void saveBytes(Context context, String fileName, byte[] data) {
		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any existing file instead of appending to it.
			out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(data);
			out.flush();
		} catch (IOException e) {
			Log.e(TAG, "saveBytes " + fileName + ": " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static String readText(InputStream input) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// All bytes are collected before decoding, so a multi-byte UTF-8 character split
			// across two 1024-byte reads still decodes correctly.
			return out.toString("UTF-8");
		} finally {
			// The stream is closed here even on failure, so callers pass a freshly opened stream
			// and must not use it afterwards.
			input.close();
		}
	}
}
