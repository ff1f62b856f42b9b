/*
 * Opens the tapped grid item in VideoWebViewActivity, passing a viewUrl built from the server
 * base, the video id and sblx=1, together with the item's title. position indexes the activity's
 * videoList, which is the list behind the grid adapter, so it matches the item shown.
 */
package com.solteto.wozaijinan.ui.video;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.wozaijinan.common.AppConfig;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final VideoListActivity activity;

	ItemClickListener(VideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, VideoWebViewActivity.class);
		intent.putExtra("viewUrl",
				AppConfig.serverBaseUrl + "/weishi/" + "?id=" + activity.videoList.get(position).getVideoId() + "&sblx=1");
		intent.putExtra("title", activity.videoList.get(position).getTitle());
		activity.startActivity(intent);
	}
}
