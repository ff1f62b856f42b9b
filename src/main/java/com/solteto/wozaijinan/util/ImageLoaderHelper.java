/*
 * Wraps the shared Universal Image Loader for the app's image views. A helper holds one
 * DisplayImageOptions built from a drawable resource id that serves as the loading, empty and
 * failed image, with memory and disk caching and EXIF orientation. Display methods use either
 * those options or the caller's. The keyed and sized variants attach listeners that report a
 * failed URL and retry with the plain url. GIFs go through GifLoadTask, which buffers the response
 * with readStream.
 */
package com.solteto.wozaijinan.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.view.GifMovieView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
	
	/**
	 * Shared singleton instance. The listeners in this package call it directly for their retries.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions displayOptions;
	
	/**
	 * size is a drawable resource id used for the placeholders, not a dimension.
	 */
	public ImageLoaderHelper(int size){
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(size)
				.showImageForEmptyUri(size)
				.showImageOnFail(size)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}


	/**
	 * Replaces the options for later calls. ImageLoadRecordListener retries read this field at the
	 * moment they run.
	 */
	public void setDisplaySize(int size){
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(size)
				.showImageForEmptyUri(size)
				.showImageOnFail(size)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}

	public void displayImageByKey(final String url,String imageUrl,ImageView imageView,DisplayImageOptions options,final String key){
		try {
			// imageUrl is loaded first. On failure the listener reports url and key, then falls
			// back to url with the same options.
			imageLoader.displayImage(imageUrl, imageView, options, new ImageLoadCacheListener(this,url, key, imageView,options));
		} catch (OutOfMemoryError e) {

		}

	}

	/**
	 * 显示指定加载选项的图片
     */
	public void displayImageWithOptions(String url,ImageView imageView,DisplayImageOptions options){
		try {
			imageLoader.displayImage(url,imageView,options);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
	}

	/**
	 * 显示指定规格的缩略图
     */
	public void displaySizedImage(String url,ImageView imageView,String width,String height){
		// Builds the thumbnail URL by inserting _WxH before the last dot, so a/b.jpg with 200 and
		// 100 becomes a/b_200x100.jpg.
		StringBuilder builder = new StringBuilder(url);
		// A url with no dot gives -1 here, and insert then throws StringIndexOutOfBoundsException.
		int index = builder.lastIndexOf(".");
		builder.insert(index, "_"+width+"x"+height);
		// If the thumbnail fails, the listener reports the sized URL and shows the original url.
		imageLoader.displayImage(builder.toString(), imageView, displayOptions, new ThumbnailLoadListener(this, builder, url, imageView));
	}

	/**
	 * 显示图片
     */
	public void displayImageWithKey(final String url,String imageUrl,ImageView imageView,final String key){
		try {
			// On failure the listener reports url and key, then retries url with the current
			// displayOptions.
			imageLoader.displayImage(imageUrl, imageView, displayOptions, new ImageLoadRecordListener(this,url, key, imageView));
		} catch (OutOfMemoryError e) {
			System.gc();
		}
	}
	
	public void displayImageWithListener(final String url,String imageUrl,ImageView imageView,final String key,ImageLoadingListener listener){
		try {
			// Success and failure both reach the caller's listener through ImageDisplayListener.
			imageLoader.displayImage(imageUrl, imageView, displayOptions, new ImageDisplayListener(this, url, key, listener, imageView));
		} catch (OutOfMemoryError e) {
			System.gc();
		}
	}

	public void displayImage(String url,ImageView imageView){
		try {
			// An OutOfMemoryError requests a collection and any Exception is dropped, so neither
			// reaches the caller.
			imageLoader.displayImage(url,imageView,displayOptions);
		} catch (OutOfMemoryError e) {
			System.gc();
		}catch(Exception e){

		}
	}

	public void displayGif(String url,GifMovieView gifMovieView){
		// Each call starts a new download; no GIF caching happens here.
		new GifLoadTask(this,url,gifMovieView).execute();
	}


	/**
	 * Reads the stream to its end into memory. An IOException stops the reading and returns the
	 * bytes read so far.
	 */
	static byte[] readStream(InputStream is) {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1024);
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			// Only -1 ends the loop; a zero-length read just repeats.
			while ((len = is.read(buffer)) >= 0) {
				bytestream.write(buffer, 0, len);
			}
		} catch (IOException e) {
		}
		return bytestream.toByteArray();
	}

	/**
	 * 默认的显示选项
     */
	public static DisplayImageOptions defaultOptions(){
		// Built fresh on every call, with one fixed drawable used for loading, empty and failed
		// states.
		DisplayImageOptions defaultOption = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.tianjiazhaopian)
				.showImageForEmptyUri(R.drawable.tianjiazhaopian)
				.showImageOnFail(R.drawable.tianjiazhaopian)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		return defaultOption;
	}

	public static DisplayImageOptions avatarOptions(){
		// Same settings as defaultOptions, but with a different placeholder drawable.
		DisplayImageOptions defaultOption = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.btn_tianjia6)
				.showImageForEmptyUri(R.drawable.btn_tianjia6)
				.showImageOnFail(R.drawable.btn_tianjia6)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
		return defaultOption;
	}
}
