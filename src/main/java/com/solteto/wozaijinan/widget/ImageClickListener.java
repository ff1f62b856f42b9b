/*
 * Click listener that opens DragImageActivity with the owning PostContentLayout's imageList and
 * the clicked view's tag as the selected position.
 */
package com.solteto.wozaijinan.widget;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

class ImageClickListener implements View.OnClickListener {

	final PostContentLayout layout;

	ImageClickListener(PostContentLayout layout) {
		
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(layout.context, DragImageActivity.class);
		
		intent.putExtra("imgList", layout.imageList);

		// The clicked view's tag must hold an Integer, or this cast throws ClassCastException.
		intent.putExtra("selectPosition", (Integer) v.getTag());

		layout.context.startActivity(intent);
	}

}
