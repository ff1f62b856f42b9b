package com.solteto.wozaijinan.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.a.b_2;
import com.a.a.b.f.a_2;
import com.a.a.b.f.d_2;
import com.solteto.wozaijinan.api.RequestThumbImageTask;

class ImageDisplayListener extends d_2 {
	final ImageLoaderHelper helper;
	final String url;
	final String key;
	final a_2 listener;
	final ImageView view;
	
	ImageDisplayListener(ImageLoaderHelper parent, String url, String key,
			a_2 menuPicListener, ImageView view) {
		this.helper = parent;
		this.url = url;
		this.key = key;
		this.listener = menuPicListener;
		this.view = view;
	}
	
	/**
	 * Requests a thumbnail for url and key, then forwards to listener with the stored ImageView
	 * rather than the view argument.
	 */
	@Override
	public void a(String imageUri, View view,
			b_2 failReason) {
		super.a(imageUri, view, failReason);
		new RequestThumbImageTask().execute(new String[] {this.url, this.key });
		listener.a(imageUri, this.view, failReason);
	}
	
	/**
	 * Forwards the bitmap callback to listener, again with the stored ImageView.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		listener.a(imageUri, this.view, loadedImage);
	}
}
