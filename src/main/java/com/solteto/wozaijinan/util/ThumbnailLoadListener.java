package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.a.a.b.a.b_2;
import com.a.a.b.f.d_2;
import com.solteto.wozaijinan.api.ReportUriTask;

class ThumbnailLoadListener extends d_2 {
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
	
	/**
	 * Reports the sized URL to ReportUriTask, then loads the plain url with the helper's current
	 * displayOptions.
	 */
	@Override
	public void a(String imageUri, View view, b_2 failReason) {
		super.a(imageUri, view, failReason);
		new ReportUriTask().execute(new String[] { this.builder.toString() });
		helper.imageLoader.a(this.url, this.view, helper.displayOptions);
	}
}
