package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;

/**
 * 优惠活动发表评论
 */
public class CommentPostApi {

	/**
	 * Posts the comment to AppConfig.activityCommentApi. A failed request gives null.
	 */
	public static ApiResult request(List<BasicNameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.activityCommentApi,
				new ArrayList<NameValuePair>(params)));
	}
}
