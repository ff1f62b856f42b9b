package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.VideoList;
import com.letv.android.sdk.parser.VideoListParser;

public class GetVideoList extends AsyncTask<VideoList, Integer, VideoList> {

	/**
	 * 
	 *         result回调函数的抽象
	 */
	public interface VideoListResult {
		public String OnResultCallback(VideoList re);
	}

	public VideoListResult mOnResult = null;
	public String results;

	@Override
	protected void onPostExecute(VideoList re) {
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(re);
		}
	}

	public boolean todo(VideoListResult videoListResult) {
		mOnResult = videoListResult;
		this.execute();
		return false;
	}

	private long albumId;
	private long videoId;
	private int page;
	public int pageSize;
	/**
	 * The defaults for merge and order are always replaced, since the only constructor assigns
	 * both.
	 */
	public int merge = 0;
	public String order = "-1";
	private String markId;

	public GetVideoList(long albumId, long videoId, int page, int pageSize,
			String order, String markId, int merge) {
		this.albumId = albumId;
		this.videoId = videoId;
		this.page = page;
		this.pageSize = pageSize;
		this.order = order;
		this.markId = markId;
		this.merge = merge;
	}

	@Override
	protected VideoList doInBackground(VideoList... params) {
		// Numbers are sent as decimal strings, so page 2 with pageSize 20 goes out as "2" and
		// "20".
		return LetvHttpApi.requestAlbumVideoList(
				0, String.valueOf(albumId), String.valueOf(videoId),
				String.valueOf(page), pageSize + "", order, String.valueOf(merge),
				markId, new VideoListParser()).getDataEntity();
	}
}
