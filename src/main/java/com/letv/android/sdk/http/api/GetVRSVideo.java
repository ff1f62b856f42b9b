package com.letv.android.sdk.http.api;

import android.os.AsyncTask;

import com.letv.android.sdk.bean.AlbumNewList;
import com.letv.android.sdk.bean.ChannelListInfoBean;
import com.letv.android.sdk.parser.AlbumNewListParser;

public class GetVRSVideo extends AsyncTask<AlbumNewList, Integer, AlbumNewList> {			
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
	/**
	 * Passed as given to the AlbumNewListParser constructor on each request.
	 */
	private int DolbyOrCommon;

	public GetVRSVideo(ChannelListInfoBean bean, String markId,int DolbyOrCommon) {
		mChannelListInfoBean = bean;
		this.markId = markId;
		this.DolbyOrCommon = DolbyOrCommon;
	}

	@Override
	protected AlbumNewList doInBackground(AlbumNewList... params) {
		// Filters become strings through concatenation with "", so the bean must be non-null
		// before the task executes.
		return LetvHttpApi.requestVRSVideos(0,
				"" + mChannelListInfoBean.channelId,//频道
				"" + mChannelListInfoBean.subCategoryId,//分类ID
				"" + mChannelListInfoBean.dateId,//日期
				"" + mChannelListInfoBean.areaId,//地区
				"" + mChannelListInfoBean.typeid, mChannelListInfoBean.orderId,//排序
				"" + mChannelListInfoBean.sortId,
				"" + mChannelListInfoBean.startPos, "" + mChannelListInfoBean.num,markId,
				new AlbumNewListParser(DolbyOrCommon)).getDataEntity();
	}

}
