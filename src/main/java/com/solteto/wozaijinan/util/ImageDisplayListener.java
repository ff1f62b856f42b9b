/*
 * Image-loading listener that forwards results to a caller-supplied listener. On failure it starts
 * RequestThumbImageTask with the original url and key, then passes the failure on; on success it
 * passes the bitmap on. Both forwards use the stored ImageView rather than the view the loader
 * reports.
 */
package com.solteto.wozaijinan.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageDisplayListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper helper;
	final String url;
	final String key;
	final ImageLoadingListener listener;
	final ImageView view;
	
	ImageDisplayListener(ImageLoaderHelper parent, String url, String key,
			ImageLoadingListener menuPicListener, ImageView view) {
		this.helper = parent;
		this.url = url;
		this.key = key;
		this.listener = menuPicListener;
		this.view = view;
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		// The task is started before the failure is forwarded to the caller.
		new RequestThumbImageTask().execute(new String[] {this.url, this.key });
		// The caller must supply a non-null listener, because it is called on every outcome.
		listener.onLoadingFailed(imageUri, this.view, failReason);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		listener.onLoadingComplete(imageUri, this.view, loadedImage);
	}
}
