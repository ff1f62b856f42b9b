/*
 * Fetches one page of videos from "/weishiList.do" into a VideoListResult with start and total
 * paging numbers and the page's VideoInfo entries. Opt getters turn absent keys into empty strings
 * or 0. The result is null for a null reply or when parsing throws, since videoList is set only at
 * the end.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.data.VideoListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeishiListApi {
    
    public static VideoListResult fetchWeishiList(JSONObject data) {
        return parseWeishiList(HttpJsonClient.requestJsonGet("/weishiList.do", data));
	}
    
    private static VideoListResult parseWeishiList(JSONObject json) {
        
        VideoListResult videoList = null;
		if (json != null) {
		    VideoListResult result = new VideoListResult();
			try {
			    result.setRetCode(json.optString("retcode"));
			    result.setRetMsg(json.optString("retmsg"));
			    result.setStart(json.optInt("start"));
			    result.setTotal(json.optInt("total"));
			    JSONArray array = json.optJSONArray("list");
			    if (array != null) {
			        List<VideoInfo> videos = new ArrayList<VideoInfo>();
			        for (int i = 0; i < array.length(); i++) {
                        // An element that is not an object gives null here, and the next optString
                        // throws, so the whole page is dropped and null is returned.
                        json = array.optJSONObject(i);
                        VideoInfo video = new VideoInfo();
                        video.setId(json.optString("id"));
                        video.setVu(json.optString("vu"));
                        video.setName(json.optString("name"));
                        video.setImg(json.optString("img"));
                        video.setViewCount(json.optInt("viewcount"));
                        video.setVideoLength(json.optInt("videolength"));
                        videos.add(video);
			        }
			        result.setVideos(videos);
			    }
			    videoList = result;
			} catch (Exception e) {
			}
		}
        return videoList;
    }
}
