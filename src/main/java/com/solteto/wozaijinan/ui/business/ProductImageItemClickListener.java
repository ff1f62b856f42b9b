package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

class ProductImageItemClickListener implements AdapterView.OnItemClickListener {

	final ProductDetailsActivity.LoadDetailsTask owner;

	ProductImageItemClickListener(ProductDetailsActivity.LoadDetailsTask t) {
		owner = t;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the image viewer on the tapped picture, passing the whole list and the tapped
		// position as the start index.
		Intent intent = new Intent(owner.activity, DragImageActivity.class);
		intent.putExtra("imgList", owner.activity.imageList);
		intent.putExtra("selectPosition", position);
		owner.activity.startActivity(intent);
	}

}
