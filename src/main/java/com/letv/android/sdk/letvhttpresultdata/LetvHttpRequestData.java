package com.letv.android.sdk.letvhttpresultdata;

import android.content.Context;

import com.letv.android.sdk.bean.ChannelListInfoBean;
import com.letv.android.sdk.bean.Video;
import com.letv.android.sdk.db.LetvContentProvider;
import com.letv.android.sdk.http.api.GetAddBookLive;
import com.letv.android.sdk.http.api.GetAlbumVideoInfoForAid;
import com.letv.android.sdk.http.api.GetAlbumVideoInfoForVid;
import com.letv.android.sdk.http.api.GetBookLiveList;
import com.letv.android.sdk.http.api.GetChannelSift;
import com.letv.android.sdk.http.api.GetChannels;
import com.letv.android.sdk.http.api.GetCurrentLiveEPG;
import com.letv.android.sdk.http.api.GetDelBookLive;
import com.letv.android.sdk.http.api.GetHomeBottomRecommend;
import com.letv.android.sdk.http.api.GetHomePageBean;
import com.letv.android.sdk.http.api.GetHotWords;
import com.letv.android.sdk.http.api.GetLiveChannelInfo;
import com.letv.android.sdk.http.api.GetLiveChannelList;
import com.letv.android.sdk.http.api.GetLiveDateInfo;
import com.letv.android.sdk.http.api.GetLiveEPG;
import com.letv.android.sdk.http.api.GetRecommData;
import com.letv.android.sdk.http.api.GetSearch;
import com.letv.android.sdk.http.api.GetSuggest;
import com.letv.android.sdk.http.api.GetTopRanking;
import com.letv.android.sdk.http.api.GetVRSAlbums;
import com.letv.android.sdk.http.api.GetVRSVideo;
import com.letv.android.sdk.http.api.GetVideoFile;
import com.letv.android.sdk.http.api.GetVideoList;
import com.letv.android.sdk.main.LetvConstant;
import com.letv.android.sdk.main._S;
import com.letv.android.sdk.utils.LetvTools;
import com.letv.http.LetvHttpConstant;

/**
 * @ClassName LetvHttpRequestData
 * @Description 请求回来的数据，多进行解析转换处理后，进行回调通知
 */
public class LetvHttpRequestData {
	/**
	 * Writes packageName into the static LetvContentProvider.AUTHORITY, replacing any earlier
	 * value for the whole process.
	 */
	public void initContentProvider(String packageName, String key) {
		LetvContentProvider.AUTHORITY = packageName;
	}

	/**
	 * Stores the Context in _S and derives the device id and the client version name and code from
	 * it. It then calls setVType on the _S instance and turns LetvHttpConstant debug on. Calling
	 * it again overwrites all of these values.
	 */
	public void initialize(Context context) {
		_S.context = context;
		LetvConstant.Global.DEVICEID = LetvTools.generateDeviceId(context);
		LetvConstant.Global.VERSION = LetvTools.getClientVersionName(context);
		LetvConstant.Global.VERSION_CODE = LetvTools.getClientVersionCode(context);
		_S.getInstance().setVType();
		LetvHttpConstant.setDebug(true);
	}

	/**
	 * Each call returns a new instance, since the getters cache nothing. The tasks shown extend
	 * AsyncTask and can run only once, so each request needs a fresh one.
	 */
	public GetHomePageBean getHomePageBean() {
		return new GetHomePageBean();
	}

	public GetLiveChannelList getLiveChannelList() {
		return new GetLiveChannelList();
	}

	public GetHomeBottomRecommend getHomeBottomRecommend() {
		return new GetHomeBottomRecommend();
	}

	/**
	 * The bean is kept by reference and read only when the task runs, so changes made to it before
	 * execute show up in the request.
	 */
	public GetVRSAlbums getVRSAlbums(ChannelListInfoBean bean, String markId) {
		return new GetVRSAlbums(bean, markId);
	}

	/**
	 * DolbyOrCommon is forwarded unchanged and ends up as the AlbumNewListParser argument.
	 */
	public GetVRSVideo getVRSVideo(ChannelListInfoBean bean, String markId,
			int DolbyOrCommon) {
		return new GetVRSVideo(bean, markId, DolbyOrCommon);
	}

	public GetAlbumVideoInfoForAid getAlbumVideoInfoForAid(long id,
			String markId) {
		return new GetAlbumVideoInfoForAid(id, markId);
	}

	public GetAlbumVideoInfoForVid getAlbumVideoInfoForVid(long id,
			String markId) {
		return new GetAlbumVideoInfoForVid(id, markId);
	}

	/**
	 * Arguments keep the GetVideoList constructor's order. The numbers are converted to strings
	 * only when the task runs.
	 */
	public GetVideoList getVideoList(long albumId, long videoId, int page,
			int pageSize, String order, String markId, int merge) {
		return new GetVideoList(albumId, videoId, page, pageSize, order,
				markId, merge);
	}

	/**
	 * video must be non-null by the time the task runs, because its pay value picks the parser
	 * mode.
	 */
	public GetVideoFile getVideoFile(String mmsid, String playid, String ists,
			Video video) {
		return new GetVideoFile(mmsid, playid, ists, video);
	}

	public GetChannels getChannels() {
		return new GetChannels();
	}

	public GetRecommData getRecommData(String channelId, int page,
			int pageSize, String markId) {
		return new GetRecommData(channelId, page, pageSize, markId);
	}

	public GetChannelSift getChannelSift(String channelId) {
		return new GetChannelSift(channelId);
	}

	public GetSearch getSearch(String keywords, int page, int pageSize,
			int sort) {
		return new GetSearch(keywords, page, pageSize, sort);
	}

	public GetSuggest getSuggest(String wd, int num) {
		return new GetSuggest(wd, num);
	}

	public GetHotWords getHotWords(String type, int num) {
		return new GetHotWords(type, num);
	}

	public GetTopRanking getTopRanking(int type) {
		return new GetTopRanking(type);
	}

	public GetLiveEPG getLiveEPG(String username, String password,
			String requestDate) {
		return new GetLiveEPG(username, password, requestDate);
	}

	public GetAddBookLive getAddBookLive(String username, String password,
			String requestDate, String displayName) {
		return new GetAddBookLive(username, password, requestDate, displayName);
	}

	public GetDelBookLive getDelBookLive(String username, String password) {
		return new GetDelBookLive(username, password);
	}

	public GetCurrentLiveEPG getCurrentLiveEPG(String requestTime,
			String rowCount) {
		return new GetCurrentLiveEPG(requestTime, rowCount);
	}

	public GetLiveChannelInfo getLiveChannelInfo(String channelId) {
		return new GetLiveChannelInfo(channelId);
	}

	public GetBookLiveList getBookLiveList(String username) {
		return new GetBookLiveList(username);
	}

	/**
	 * Like every getter here, this returns a fresh instance on each call.
	 */
	public GetLiveDateInfo getLiveDateInfo() {
		return new GetLiveDateInfo();
	}
}
