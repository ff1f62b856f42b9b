/*
 * Hands a long-pressed ImageView's drawable to PostContentLayout.onImageLongClick.
 */
package com.solteto.wozaijinan.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片长按监听
 */
class ImageLongClickListener implements View.OnLongClickListener {

	final PostContentLayout layout;

	ImageLongClickListener(PostContentLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onLongClick(View v) {

		Drawable drawable = ((ImageView) v).getDrawable();
		layout.onImageLongClick(drawable);
		// Returning false leaves the long press unconsumed, so a click listener on the same view
		// can still fire on release.
		return false;
	}

}
