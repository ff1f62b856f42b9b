/*
 * Starts DragImageActivity for a tapped gallery item, passing the gallery URLs under "imgList" and
 * the tapped position under "selectPosition".
 */
package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

class ImageItemClickListener implements AdapterView.OnItemClickListener{
	final FactoryDetailsActivity activity;
	
	ImageItemClickListener(FactoryDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				DragImageActivity.class);
		intent.putExtra("imgList",
				activity.galleryUrls);
		// The position must follow galleryUrls' order for the tapped image to open first.
		intent.putExtra("selectPosition", position);
		activity.startActivity(intent);
	}
	
}
