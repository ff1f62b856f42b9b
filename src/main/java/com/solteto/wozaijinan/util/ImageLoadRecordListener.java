package com.solteto.wozaijinan.util;

import android.view.View;
import android.widget.ImageView;

import com.a.a.b.a.b_2;
import com.a.a.b.f.d_2;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageLoadRecordListener extends d_2 {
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
	
	/**
	 * Same as ImageLoadCacheListener, except the retry uses the helper's current displayOptions,
	 * not options fixed at creation.
	 */
	@Override
	public void a(String imageUri, View view,
			b_2 failReason) {
		super.a(imageUri, view, failReason);
		new RequestThumbImageTask().execute(new String[] { this.url, this.key });
		helper.imageLoader.a(this.url, this.view, this.helper.displayOptions);
	}
}
