/*
 * Shows a GIF pause ad stretched to fill a GifMovieView. The ad is read from the image cache when
 * a file for its URL exists and downloaded by AdDownloadTask otherwise. While the screen is open,
 * AdCancelReceiver closes it when the ad-cancel broadcast arrives; the receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.solteto.wozaijinan.ui.video;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Movie;
import android.os.Bundle;
import android.widget.ImageView;

import com.solteto.wozaijinan.BaseActivity;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.view.GifMovieView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 暂停广告Activity 活动不可点击
 *
 */
public class VideoPauseAdActivity extends BaseActivity {
	/**
	 * Set from the url extra in onCreate before AdDownloadTask reads it.
	 */
	String adUrl = null;
	GifMovieView movieView;
	BroadcastReceiver cancelReceiver = new AdCancelReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_ad_layout);
		movieView = (GifMovieView) findViewById(R.id.movieview);
		movieView.setScaleType(ImageView.ScaleType.FIT_XY);
		adUrl = getIntent().getStringExtra("url");
		// The cache name must match the one AdDownloadTask writes, with slashes and colons
		// replaced by dots.
		File file = new File(AppConfig.imageCacheDir + File.separator + adUrl.replace("/", ".").replace(":", "."));
		if (file.exists()) {// 判断文件是否存在
			Movie movie = Movie.decodeFile(file.getPath());
			movieView.setMovie(movie);
		} else {
			new AdDownloadTask(this).execute();// 下载GIF图片
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.solteto.wozaijinan.videoAdCancel");
		registerReceiver(cancelReceiver, filter);
	}

	/**
	 * Reads the stream to its end in 1 KB chunks and returns every byte; an IOException partway
	 * through returns null, which AdDownloadTask treats as no ad, while an empty stream gives an
	 * empty array.
	 */
	static byte[] readStream(InputStream inStream) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream(1024);
		byte[] b = new byte[1024];
		int len = -1;
		try {
			while ((len = inStream.read(b)) >= 0) {
				bo.write(b, 0, len);
			}
		} catch (IOException e) {
			return null;
		}
		byte[] data = bo.toByteArray();
		return data;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(cancelReceiver);
	}
}
