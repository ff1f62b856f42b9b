package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.a.a.b.a.b_2;
import com.a.a.b.c_2;
import com.a.a.b.f.d_2;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageLoadCacheListener extends d_2 {
	final ImageLoaderHelper helper;
	final String url;
	final String key;
	final ImageView view;
	final c_2 displayOptions;
	ImageLoadCacheListener(ImageLoaderHelper parent,String url, String key, ImageView imageView,
			c_2 displayOptions) {
		this.helper=parent;
		this.url = url;
		this.key = key;
		this.view = imageView;
		this.displayOptions = displayOptions;
	}
	
	/**
	 * Requests a thumbnail for url and key, then loads url into the stored view with the options
	 * the caller passed.
	 */
	@Override
	public void a(String imageUri, View view, b_2 failReason) {
		super.a(imageUri, view, failReason);
		new RequestThumbImageTask().execute(new String[] { this.url, this.key });
		helper.imageLoader.a(this.url, this.view, this.displayOptions);
	}
}
