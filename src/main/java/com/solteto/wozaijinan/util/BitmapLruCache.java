/*
 * LRU cache that weighs each bitmap by its pixel-data size, so the constructor's size is a byte
 * budget.
 */
package com.solteto.wozaijinan.util;

import android.graphics.Bitmap;

class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> {
	final BitmapCache owner;
	BitmapLruCache(BitmapCache parent, int size) {
		super(size);
		owner =parent;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return measureBitmap(key,value);
	}

	protected int measureBitmap(String key,Bitmap value) {
		// Bytes per row times rows: a 100 x 50 ARGB_8888 bitmap is 400 * 50 = 20000.
		return value.getRowBytes() * value.getHeight();
	}
}
