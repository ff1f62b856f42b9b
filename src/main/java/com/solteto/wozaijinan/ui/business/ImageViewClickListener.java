package com.solteto.wozaijinan.ui.business;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.ui.center.DragImageActivity;

/**
 * The tapped view's id is used as the start index. Each description image's id must therefore
 * equal its index in descImageUrlList.
 */
class ImageViewClickListener implements View.OnClickListener{
	final FactoryDetailsActivity activity;
	
	ImageViewClickListener(FactoryDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DragImageActivity.class);
		intent.putExtra("imgList", activity.descImageUrlList);
		intent.putExtra("selectPosition", v.getId());
		activity.startActivity(intent);
	}
	
}
