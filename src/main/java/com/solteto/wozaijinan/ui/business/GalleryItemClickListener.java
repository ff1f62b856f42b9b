/*
 * Opens the full-screen image viewer on a gallery tap and hands it the adapter's whole detail
 * image list under imgList, plus the tapped position under selectPosition.
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final ProductDetailsAdapter adapter;

	GalleryItemClickListener(ProductDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(adapter.activity, DragImageActivity.class);
		intent.putExtra("imgList", adapter.detailImages);
		intent.putExtra("selectPosition", position);
		adapter.activity.startActivity(intent);
	}
}
