/*
 * Fetches ranking data for the curCid given at construction in the background and passes the
 * parsed Tops to a caller callback.
 */
package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.parser.Tops;
import com.letv.android.sdk.parser.TopsParser;

public class GetTopRanking extends AsyncTask<Tops, Integer, Tops> {

	public interface TopsResult {
		public String OnResultCallback(Tops object);
	}
	public GetTopRanking(int curCid) {
		this.curCid = curCid;
	}
	private int curCid;
	
	public TopsResult mOnResult = null;
	public String results;
	@Override
	protected void onPostExecute(Tops result) {
		// With no callback registered, the parsed result is discarded.
		if ( mOnResult != null ) {
			results = mOnResult.OnResultCallback(result);
		}
	}
	public boolean todo(TopsResult topsResult){
		mOnResult=topsResult;
		super.execute();
		return false;
	}
	@Override
	protected Tops doInBackground(Tops... params) {
		// curCid is sent as a decimal string, so 3 becomes "3".
		return LetvHttpApi.requestTop(0,curCid + "", new TopsParser()).getDataEntity();
	}
	
}
