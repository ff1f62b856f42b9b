package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentListResult;

/**
 * 优惠活动的评论列表
 */
public class CommentApi2 {

	/**
	 * Requests AppConfig.activityCommentListApi. A failed request gives null.
	 */
	public static CommentListResult request(JSONObject params) {
		CommentListResult result = null;
		try {
			result = CommentApi.parseComments(HttpJsonClient.requestJsonGet(AppConfig.activityCommentListApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
}
