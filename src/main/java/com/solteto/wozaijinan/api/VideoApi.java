/*
 * Fetches one video's detail and maps it into a VideoDetailResult. The top-level object is read as
 * the video itself, plus its source, release time and summary. Each "list" item becomes a
 * recommended VideoInfo through the same parseVideo mapping. getVideoDetail gives null for a null
 * reply or any exception.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.VideoDetailResult;
import com.solteto.wozaijinan.data.VideoInfo;

/**
 * 视频详情与推荐视频
 */
public class VideoApi {

	/**
	 * Requests AppConfig.weishiDetailApi. A failed request gives null.
	 */
	public static VideoDetailResult getVideoDetail(JSONObject params) {
		VideoDetailResult result = null;
		try {
			result = parseVideoDetail(HttpJsonClient.requestJsonGet(AppConfig.weishiDetailApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * The top-level fields are the video itself, "list" the recommended videos, with the keys
	 * WeishiDetailApi reads.
	 */
	private static VideoDetailResult parseVideoDetail(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		VideoDetailResult result = new VideoDetailResult();
		result.setCode(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		// parseVideo is applied to the top-level object itself, which carries the same id, vu,
		// name, img and viewcount keys as the list items.
		VideoInfo video = parseVideo(json);
		// These three fields are read only for the main video; recommended items keep them unset.
		video.setSource(json.optString("source"));
		video.setPublishTime(json.optString("releaseTime"));
		video.setDescription(json.optString("summary"));
		result.setVideo(video);
		List<VideoInfo> recommended = new ArrayList<VideoInfo>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			// A missing "list" gives an empty recommended list, not null.
			for (int i = 0; i < array.length(); i++) {
				recommended.add(parseVideo(array.getJSONObject(i)));
			}
		}
		result.setRecommendedList(recommended);
		return result;
	}

	/**
	 * Missing keys give "" from optString and 0 from optInt, so the result is never null.
	 */
	private static VideoInfo parseVideo(JSONObject json) {
		VideoInfo video = new VideoInfo();
		video.setId(json.optString("id"));
		video.setPlayId(json.optString("vu"));
		video.setTitle(json.optString("name"));
		video.setImageUrl(json.optString("img"));
		video.setPlayCount(json.optInt("viewcount"));
		return video;
	}
}
