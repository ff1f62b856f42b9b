/*
 * Fetches one video's detail from "/weishiDetail.do" and builds a WeishiDetail holding the main
 * video plus a list of related videos. Every field uses opt getters, so missing keys become empty
 * strings or 0 rather than errors. The result is null for a null reply and also when the catch is
 * reached, because weishidetail is assigned only after all parsing succeeds.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.data.WeishiDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeishiDetailApi {
    
    public static WeishiDetail fetchWeishiDetail(JSONObject data) {
        return parseWeishiDetail(HttpJsonClient.requestJsonGet("/weishiDetail.do", data));
	}
    
    private static WeishiDetail parseWeishiDetail(JSONObject json) {
        WeishiDetail weishidetail = null;
		if (json != null) {
		    WeishiDetail detail = new WeishiDetail();
			try {
			    detail.setRetCode(json.optString("retcode"));
			    detail.setRetMsg(json.optString("retmsg"));
                VideoInfo videoinfo = new VideoInfo();
                videoinfo.setId(json.optString("id"));
                videoinfo.setVu(json.optString("vu"));
                videoinfo.setSource(json.optString("source"));
                videoinfo.setReleaseTime(json.optString("releaseTime"));
                videoinfo.setSummary(json.optString("summary"));
                videoinfo.setName(json.optString("name"));
                videoinfo.setImg(json.optString("img"));
                videoinfo.setViewCount(json.optInt("viewcount"));
                videoinfo.setVideoLength(json.optInt("videolength"));
                videoinfo.setStaticUrl(json.optString("staticurl"));
                videoinfo.setGifUrl(json.optString("gifUrl"));
                detail.setVideoInfo(videoinfo);
			    // The related videos carry only id, vu, name, img, viewcount and videolength. They
			    // have none of the main video's source, summary, time or URL fields.
			    JSONArray array = json.optJSONArray("list");
			    if (array != null) {
			        List<VideoInfo> videos = new ArrayList<VideoInfo>();
			        for (int i = 0; i < array.length(); i++) {
                        // json is reused for each element. optJSONObject gives null for an entry
                        // that is not an object, the next optString then throws, and the method
                        // returns null.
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
			        detail.setVideoList(videos);
			    }
			    weishidetail = detail;
			} catch (Exception e) {
			}
		}
        return weishidetail;
    }
}
