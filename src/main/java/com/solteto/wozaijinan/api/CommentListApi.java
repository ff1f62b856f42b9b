/*
 * Fetches a page of comment notifications with a GET request and turns the JSON reply into a
 * CommentListResult whose list holds NotifyDetail entries. Both public fetch methods hand the
 * reply to the same parser and differ only in the configured endpoint and in locking. A failed
 * request, or a null reply that the parser trips over, reaches the caller wrapped in a
 * RuntimeException.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentListResult;
import com.solteto.wozaijinan.cache.model.NotifyDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListApi {

	public static CommentListResult fetchCommentList(JSONObject param, String userId) throws Exception {
		JSONObject result = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.messageListApi, param);
			return parseCommentList(result, userId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Being static synchronized, this locks on the CommentListApi class, so two calls to it never
	 * overlap, while fetchCommentList calls still run freely alongside.
	 */
	public static synchronized CommentListResult fetchCommentListSync(JSONObject param, String userId) throws Exception {
		JSONObject result = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.messageListAllApi, param);
			return parseCommentList(result, userId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * retcode, retmsg, start and total are copied whenever present, but the list is built only on
	 * success. A JSONException stops parsing where it occurs and returns the partly filled result.
	 * A null reply throws NullPointerException out to the fetch method.
	 */
	private static CommentListResult parseCommentList(JSONObject result, String userId) {
		CommentListResult clresult = new CommentListResult();
		String retCode = null;
		try {
			if (result.has("retcode")) {
				retCode = result.getString("retcode");
				clresult.setRetCode(retCode);
			}
			if (result.has("retmsg"))
				clresult.setRetMsg(result.getString("retmsg"));
			if (result.has("start")) {
				clresult.setStart(result.getInt("start"));
			}
			if (result.has("total")) {
				clresult.setTotal(result.getInt("total"));
			}
			// Only the string "1" counts as success; with retcode "0" the result carries code and
			// message but its list is never set.
			if ("1".equals(retCode)) {
				List<NotifyDetail> list = new ArrayList<NotifyDetail>();
				if (result.has("list")) {
					JSONArray jarray = result.getJSONArray("list");
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject jobj = jarray.getJSONObject(i);
						NotifyDetail notifyDetail = new NotifyDetail();
						if (jobj.has("id")) {
							notifyDetail.setId(jobj.getString("id"));
						}
						if (jobj.has("content"))
							notifyDetail.setContent(jobj.getString("content"));
						if (jobj.has("from")) {
							String from = jobj.getString("from");
							notifyDetail.setFrom(from);
							// userId must be non-null whenever an entry has "from", since equals
							// is called on it.
							notifyDetail.setFromMe(userId.equals(from));
						}
						if (jobj.has("fromremarks"))
							notifyDetail.setFromRemarks(jobj.getString("fromremarks"));
						if (jobj.has("fromid"))
							notifyDetail.setFromId(jobj.getString("fromid"));
						if (jobj.has("state"))
							notifyDetail.setState(jobj.getInt("state"));
						if (jobj.has("frompic"))
							notifyDetail.setFromPic(jobj.getString("frompic"));
						if (jobj.has("time"))
							notifyDetail.setTime(jobj.getString("time"));
						// optInt yields 0 when "type" is absent or not numeric.
						notifyDetail.setType(jobj.optInt("type"));
						list.add(notifyDetail);
					}
				}
				clresult.setList(list);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return clresult;
	}
}
