/*
 * Fetches the video home page from "/weishiHomePage.do" and builds a WeishiHomePage of categories,
 * each with its own list of short VideoInfo entries. Parsing runs as two nested loops, over the
 * "list" array and over each category's "videos" array. weishiHomePage is assigned only after both
 * loops finish, so any element that is not an object makes getJSONObject throw and the method
 * return null. A null reply also gives null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.data.VideoCategory;
import com.solteto.wozaijinan.data.VideoInfo;
import com.solteto.wozaijinan.data.WeishiHomePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeishiHomePageApi {

    public static WeishiHomePage fetchWeishiHomePage(JSONObject data) {
        return parseWeishiHomePage(HttpJsonClient.requestJsonGet("/weishiHomePage.do", data));
    }

    private static WeishiHomePage parseWeishiHomePage(JSONObject json) {
        WeishiHomePage weishiHomePage = null;
        if (json != null) {
            WeishiHomePage homePage = new WeishiHomePage();
            try {
                homePage.setRetCode(json.optString("retcode"));
                homePage.setRetMsg(json.optString("retmsg"));
                JSONArray list = json.optJSONArray("list");
                if (list != null) {
                    List<VideoCategory> categories = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        VideoCategory videoCategory = new VideoCategory();
                        JSONObject jsonObject = list.getJSONObject(i);
                        videoCategory.setCategoryId(jsonObject.optString("categoryId"));
                        videoCategory.setCategoryName(jsonObject.optString("categoryName"));
                        // The videos array must be taken here, before jsonObject is reassigned to
                        // each video inside the inner loop.
                        JSONArray videos = jsonObject.optJSONArray("videos");
                        // A category without a videos array is still added, with its videos left
                        // unset.
                        if (videos != null) {
                            List<VideoInfo> videoInfos = new ArrayList<>();
                            for (int j = 0; j < videos.length(); j++) {
                                VideoInfo videoInfo = new VideoInfo();
                                jsonObject = videos.getJSONObject(j);
                                videoInfo.setId(jsonObject.optString("id"));
                                videoInfo.setVu(jsonObject.optString("vu"));
                                videoInfo.setName(jsonObject.optString("name"));
                                videoInfo.setImg(jsonObject.optString("img"));
                                videoInfo.setVideoLength(jsonObject.optInt("videolength"));
                                videoInfo.setViewCount(jsonObject.optInt("viewcount"));
                                videoInfos.add(videoInfo);
                            }
                            videoCategory.setVideos(videoInfos);
                        }
                        categories.add(videoCategory);
                    }
                    // A reply without "list" still yields a page object, with retcode and retmsg
                    // set and no categories.
                    homePage.setCategories(categories);
                }
                weishiHomePage = homePage;
            } catch (Exception e) {
            }
        }
        return weishiHomePage;
    }
}
