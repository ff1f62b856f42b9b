package com.solteto.wozaijinan.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.VideoCategory;
import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	
	final VideoTypeAdapter adapter;

	final VideoCategory category;

	VideoItemClickListener(VideoTypeAdapter adapter, VideoCategory category) {
		this.adapter = adapter;
		this.category = category;
	}
	
	/**
	 * position indexes category.getVideos(), the same list the row's grid adapter shows, so clicks and
	 * items line up. The video's a() is added to the URL as is, with no encoding, and c() is
	 * passed as the title.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(adapter.context, VideoWebViewActivity.class);
		i.putExtra("viewUrl", AppConfig.serverBaseUrl + "/weishi/?id=" + ((VideoInfo) category.getVideos().get(position)).getVideoId() + "&sblx=1");
		i.putExtra("title", ((VideoInfo) category.getVideos().get(position)).getTitle());
		adapter.context.startActivity(i);
	}

}
