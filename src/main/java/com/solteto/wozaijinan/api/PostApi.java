package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.PostInfo;

/**
 * 创业分类的帖子列表
 */
public class PostApi {

	/**
	 * Requests AppConfig.postListApi and returns the raw reply, null on failure.
	 */
	public static JSONObject requestPostList(JSONObject params) {
		return HttpJsonClient.requestJsonGet(AppConfig.postListApi, params);
	}

	/**
	 * Reads the "list" items with the same keys as PostListJson, the fields VentureListAdapter shows.
	 */
	public static List<PostInfo> parsePostList(JSONObject json) throws Exception {
		List<PostInfo> posts = new ArrayList<PostInfo>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				PostInfo post = new PostInfo();
				post.setPostId(obj.optString("id"));
				post.setTitle(obj.optString("title"));
				post.setBrief(obj.optString("brief"));
				post.setImages(obj.optString("imgs"));
				post.setViewCount(obj.optString("viewcount"));
				post.setIsJinghua(obj.optString("isjinghua"));
				post.setShowProfile(obj.optInt("showProfile"));
				posts.add(post);
			}
		}
		return posts;
	}
}
