/*
 * Fallback listener for displayImageByKey. When the requested image fails to load, it starts
 * RequestThumbImageTask with the url and key, then displays url itself in the same ImageView using
 * the options the caller passed.
 */
package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageLoadCacheListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper helper;
	final String url;
	final String key;
	final ImageView view;
	final DisplayImageOptions displayOptions;
	ImageLoadCacheListener(ImageLoaderHelper parent,String url, String key, ImageView imageView,
			DisplayImageOptions displayOptions) {
		this.helper=parent;
		this.url = url;
		this.key = key;
		this.view = imageView;
		this.displayOptions = displayOptions;
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		new RequestThumbImageTask().execute(new String[] { this.url, this.key });
		// The retry has no listener, so if it fails too, nothing further happens.
		helper.imageLoader.displayImage(this.url, this.view, this.displayOptions);
	}
}
