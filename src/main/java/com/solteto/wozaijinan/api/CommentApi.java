package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentListResult;

/**
 * 评论列表与发表评论, bussType 区分业务(1 视频, 2 投资)
 */
public class CommentApi {

	/**
	 * Requests AppConfig.commentListApi. A failed request gives null.
	 */
	public static CommentListResult getComments(JSONObject params) {
		CommentListResult result = null;
		try {
			result = parseComments(HttpJsonClient.requestJsonGet(AppConfig.commentListApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * Posts the comment to AppConfig.commentApi. A failed request gives null.
	 */
	public static ApiResult sendComment(List<NameValuePair> params) {
		return ApiClient.parseResult(HttpJsonClient.requestJsonPost(AppConfig.commentApi, params));
	}

	/**
	 * Reads retcode, retmsg, start, total and "list" items with id, uid, userName, image, content
	 * and time. Used by the other comment lists too.
	 */
	public static CommentListResult parseComments(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		CommentListResult result = new CommentListResult();
		result.setRetcode(json.optString("retcode"));
		result.setRetmsg(json.optString("retmsg"));
		result.setStart(json.optInt("start"));
		result.setTotal(json.optInt("total"));
		List<CommentItem3> comments = new ArrayList<CommentItem3>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CommentItem3 comment = new CommentItem3();
				comment.setId(obj.optString("id"));
				comment.setUid(obj.optString("uid"));
				comment.setUserName(obj.optString("userName"));
				comment.setImage(obj.optString("image"));
				comment.setContent(obj.optString("content"));
				comment.setCreateTime(obj.optString("time"));
				comment.setTime(obj.optString("time"));
				comments.add(comment);
			}
		}
		result.setComments(comments);
		return result;
	}
}
