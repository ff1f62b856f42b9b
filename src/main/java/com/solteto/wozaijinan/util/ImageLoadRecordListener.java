/*
 * Fallback listener for displayImageWithKey. On failure it starts RequestThumbImageTask with the
 * url and key, then reloads url into the same view.
 */
package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageLoadRecordListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper helper;
	final String url;
	final String key;
	final ImageView view;

	ImageLoadRecordListener(ImageLoaderHelper parent,String url, String key, ImageView view) {
		this.helper = parent;
		this.url = url;
		this.key = key;
		this.view = view;
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		new RequestThumbImageTask().execute(new String[] { this.url, this.key });
		// Reads helper.displayOptions at failure time, so a setDisplaySize call made after the
		// load started changes the retry's placeholders.
		helper.imageLoader.displayImage(this.url, this.view, this.helper.displayOptions);
	}
}
