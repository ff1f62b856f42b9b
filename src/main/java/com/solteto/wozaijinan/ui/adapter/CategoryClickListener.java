/*
 * Opens the video list screen for one category: a click starts VideoListActivity from the
 * adapter's context, passing the category's name as "title" and its id as "categoryId".
 */
package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.data.VideoCategory;
import com.solteto.wozaijinan.ui.video.VideoListActivity;

class CategoryClickListener implements View.OnClickListener {
	
	final VideoTypeAdapter adapter;

	final VideoCategory category;

	CategoryClickListener(VideoTypeAdapter adapter, VideoCategory category) {
		this.adapter = adapter;
		this.category = category;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.context, VideoListActivity.class);
		i.putExtra("title", category.getCategoryName());
		i.putExtra("categoryId", category.getCategoryId());
		adapter.context.startActivity(i);
	}
}
