package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.AlbumNewList;
import com.letv.android.sdk.bean.ChannelListInfoBean;
import com.letv.android.sdk.parser.AlbumNewListParser;

public class GetVRSAlbums extends
		AsyncTask<AlbumNewList, Integer, AlbumNewList> {			
	/**
	 * 
	 *         result回调函数的抽象
	 */
	public interface AlbumNewListResult {
		public String OnResultCallback(AlbumNewList re);
	}

	public AlbumNewListResult mOnResult = null;
	public String results;

	@Override
	protected void onPostExecute(AlbumNewList re) {
		if (mOnResult != null) {
			results = mOnResult.OnResultCallback(re);
		}
	}

	public boolean todo(AlbumNewListResult albumNewListResult) {
		mOnResult = albumNewListResult;
		this.execute();
		return false;
	}

	private ChannelListInfoBean mChannelListInfoBean;
	private String markId = null;

	public GetVRSAlbums(ChannelListInfoBean bean, String markId) {
		mChannelListInfoBean = bean;
		this.markId = markId;
	}

	@Override
	protected AlbumNewList doInBackground(AlbumNewList... params) {
		// Numeric filters become strings by concatenation with "", so channelId 5 is sent as "5".
		// orderId goes through unchanged, and a null bean fails here on the worker thread.
		return LetvHttpApi.requestVRSAlbums(0,
				"" + mChannelListInfoBean.channelId,
				"" + mChannelListInfoBean.subCategoryId,
				"" + mChannelListInfoBean.dateId,
				"" + mChannelListInfoBean.areaId,
				"" + mChannelListInfoBean.typeid, mChannelListInfoBean.orderId,
				"" + mChannelListInfoBean.sortId,
				"" + mChannelListInfoBean.startPos, "" + mChannelListInfoBean.num,markId,
				new AlbumNewListParser(259)).getDataEntity();
	}
}
