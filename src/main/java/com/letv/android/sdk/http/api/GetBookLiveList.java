/*
 * Fetches the list of booked live programs for a device id on a background thread and passes the
 * parsed LiveBookProgramList to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.LiveBookProgramList;
import com.letv.android.sdk.parser.LiveBookProgramListParser;

public class GetBookLiveList extends AsyncTask<LiveBookProgramList, Integer, LiveBookProgramList> {
	public interface LiveBookProgramListResult {
		public String OnResultCallback(LiveBookProgramList object);
	}
	
	String dev_id;
	
	public GetBookLiveList(String dev_id) {
		this.dev_id = dev_id;
	}
	
	public LiveBookProgramListResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(LiveBookProgramList result) {
		// With no callback registered the result is dropped and results stays null.
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	/**
	 * Must be called on the UI thread, as AsyncTask.execute requires; it always returns false.
	 */
	public boolean todo(LiveBookProgramListResult liveBookProgramListResult){
		mOnResult=liveBookProgramListResult;
		super.execute();
		return false;
	}
	@Override
	protected LiveBookProgramList doInBackground(LiveBookProgramList... params) {
		return LetvHttpApi.requestBookLiveList(0, dev_id,new LiveBookProgramListParser()).getDataEntity();
	}
}
