/*
 * Fallback listener for displaySizedImage. When the sized thumbnail fails to load, it reports that
 * thumbnail URL through ReportUriTask and then shows the original url in the same view with the
 * helper's current options.
 */
package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solteto.wozaijinan.api.ReportUriTask;

class ThumbnailLoadListener extends SimpleImageLoadingListener {
	final ImageLoaderHelper helper;
	final StringBuilder builder;
	final String url;
	final ImageView view;
	ThumbnailLoadListener(ImageLoaderHelper parent,StringBuilder builder, String url, ImageView view) {
		this.helper = parent;
		this.builder = builder;
		this.url = url;
		this.view = view;
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		// builder already holds the sized URL, such as b_200x100.jpg, so the report names the
		// thumbnail that failed.
		new ReportUriTask().execute(new String[] { this.builder.toString() });
		// This retry has no listener, so if the original also fails, nothing further happens.
		helper.imageLoader.displayImage(this.url, this.view, helper.displayOptions);
	}
}
