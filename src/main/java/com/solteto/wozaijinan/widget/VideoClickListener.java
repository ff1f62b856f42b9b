/*
 * Opens VideoWebViewActivity on a server page that plays the stored video id at a height derived
 * from the screen.
 */
package com.solteto.wozaijinan.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.ui.video.VideoWebViewActivity;
import com.solteto.wozaijinan.util.CommonTools;

/**
 * 视频播放监听
 */
class VideoClickListener implements View.OnClickListener {

	final PostContentLayout layout;
	final String videoUrl;

	VideoClickListener(PostContentLayout layout, String videoPlayId) {

		this.layout = layout;
		this.videoUrl = videoPlayId;
	}

	@Override
	public void onClick(View view) {

		// layout.context must be an Activity, otherwise this cast throws.
		int screenHeight = CommonTools.getScreenHeight((Activity) layout.context);

		// E.g. a screen height of 1920 gives 1920 / 3.5 = 548.57, rounded to 549.
		int videoHeight = Math.round( screenHeight / 3.5f);

		Intent intent = new Intent(layout.context, VideoWebViewActivity.class);

		String url = AppConfig.serverBaseUrl + "/videoPlay.jsp?vu=" + videoUrl + "&height=" + videoHeight;

		intent.putExtra("viewUrl", url);

		intent.putExtra("title", "帖子视频");
		
		layout.context.startActivity(intent);
	}
}
