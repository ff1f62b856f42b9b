package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.AlbumNew;
import com.letv.android.sdk.parser.AlbumNewParse;

public class GetAlbumVideoInfoForAid extends AsyncTask<AlbumNew, Integer, AlbumNew> {
	public interface AlbumNewResult {
		public String OnResultCallback(AlbumNew object);
	}
	
	private long aid;
	private String markId;
	public GetAlbumVideoInfoForAid(long aid,String markId) {
		this.aid = aid;
		this.markId = markId;
	}
	
	public AlbumNewResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(AlbumNew result) {
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Always returns false. results is still null here and is filled only when onPostExecute runs
	 * the callback.
	 */
	public boolean todo(AlbumNewResult albumNewResult){
		mOnResult=albumNewResult;
		super.execute();
		return false;
	}
	@Override
	protected AlbumNew doInBackground(AlbumNew... params) {
		// aid 123 is sent as "123". Any other entity type fails the cast with ClassCastException.
		return LetvHttpApi.requestAlbumVideoInfo(0, String.valueOf(aid),"album", markId,new AlbumNewParse()).getDataEntity();
	}
}
