/*
 * Fetches video details for one video id off the UI thread and returns the parsed Video through a
 * caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.Video;
import com.letv.android.sdk.parser.VideoParser;

public class GetAlbumVideoInfoForVid extends AsyncTask<Video, Integer, Video> {
	public interface VideoResult {
		public String OnResultCallback(Video object);
	}
	
	private long vid;
	private String markId;
	public GetAlbumVideoInfoForVid(long vid,String markId) {
		this.vid = vid;
		this.markId = markId;
	}
	
	public VideoResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(Video result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	public boolean todo(VideoResult videoResult){
		mOnResult=videoResult;
		super.execute();
		return false;
	}
	@Override
	protected Video doInBackground(Video... params) {
		// Same request method as the album lookup, but the id goes as a string with the type tag
		// "video", and a VideoParser reads the reply.
		return LetvHttpApi.requestAlbumVideoInfo(0, String.valueOf(vid),"video", markId, new VideoParser()).getDataEntity();
	}
}
