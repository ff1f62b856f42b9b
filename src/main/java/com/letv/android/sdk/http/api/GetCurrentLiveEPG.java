/*
 * Fetches the list of live programs now playing in the background and passes the parsed
 * LivePlayingProgramList to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LivePlayingProgramList;
import com.letv.android.sdk.parser.LivePlayingProgramListParser;

public class GetCurrentLiveEPG extends AsyncTask<LivePlayingProgramList, Integer, LivePlayingProgramList> {
	public interface LivePlayingProgramListResult {
		public String OnResultCallback(LivePlayingProgramList object);
	}
	
	String dev_id;
	String pid;
	public GetCurrentLiveEPG(String dev_id, String pid) {
		this.dev_id = dev_id;
		this.pid = pid;
	}
	
	public LivePlayingProgramListResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LivePlayingProgramList result) {
		// onPostExecute runs on the UI thread, so the callback may touch views directly.
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Registers the callback, then starts the task; execute throws if this instance has already
	 * been started.
	 */
	public boolean todo(LivePlayingProgramListResult livePlayingProgramListResult){
		mOnResult = livePlayingProgramListResult;
		super.execute();
		return false;
	}
	@Override
	protected LivePlayingProgramList doInBackground(LivePlayingProgramList... params) {
		return LetvHttpApi.requestCurrentLiveEPG(0,new LivePlayingProgramListParser()).getDataEntity();
	}
}
