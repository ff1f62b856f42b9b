package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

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
		ApiResult result = null;
		try {
			JSONObject json = HttpJsonClient.requestJsonPost(AppConfig.activityCommentApi,
					new ArrayList<NameValuePair>(params));
			if (json != null) {
				result = new ApiResult();
				result.setRetcode(json.optString("retcode"));
				result.setRetmsg(json.optString("retmsg"));
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
}
