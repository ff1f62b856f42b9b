/*
 * Process-wide bitmap cache keyed by URL. It is created lazily behind a synchronized getInstance
 * and backed by an LRU cache whose limit is counted in bytes.
 */
package com.solteto.wozaijinan.util;

import android.graphics.Bitmap;

public class BitmapCache {
	
	private static BitmapCache instance = null;
	private android.support.v4.util.LruCache<String, Bitmap> cache = null;
	
	private BitmapCache(){
		// The budget is one eighth of the VM's maximum heap, so a 256 MB heap gives 32 MB.
		// BitmapLruCache counts entries in bytes, so the units match.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory()/8);
		cache = new BitmapLruCache(this, maxMemory);
	}
	
	public static synchronized BitmapCache getInstance(){
		if(instance == null){
			instance = new BitmapCache();
		}
		return instance;
	}
	
	public Bitmap putBitmap(String url,Bitmap bitmap){
		// Returns the bitmap previously stored under url, or null if there was none.
		return cache.put(url, bitmap);
	}
	
	public Bitmap getBitmap(String url){
		return cache.get(url);
	}
	
}
