package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.Video;
import com.letv.android.sdk.bean.VideoFile;
import com.letv.android.sdk.parser.VideoFileParser;

public class GetVideoFile extends AsyncTask<VideoFile, Integer, VideoFile> {	
	/**
	 * 
	 *         result回调函数的抽象
	 */
	public interface VideoFileResult {
		public String OnResultCallback(VideoFile re);
	}

	public VideoFileResult mOnResult = null;
	public String results;

	@Override
	protected void onPostExecute(VideoFile re) {
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(re);
		}
	}

	public boolean todo(VideoFileResult videoFileResult) {
		mOnResult = videoFileResult;
		this.execute();
		return false;
	}

	String mmsid;
	String playid;
	String ists;
	Video video;

	public GetVideoFile(String mmsid,String playid,String ists,Video video) {
		this.mmsid = mmsid;
		this.playid = playid;
		this.ists = ists;
		this.video = video;
	}

	@Override
	protected VideoFile doInBackground(VideoFile... params) {
		// The parser gets true only when video.getPay() returns 2, so video must be non-null here.
		return (VideoFile) LetvHttpApi.requestVideoFile(0, mmsid, playid, ists,new VideoFileParser(video.getPay() == 2)).getDataEntity();
	}

}
