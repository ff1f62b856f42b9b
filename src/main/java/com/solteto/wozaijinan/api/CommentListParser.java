/*
 * Fetches one page of goods comments with a GET request and turns the reply into a CommentPage
 * holding CommentItem3 entries. requestCommentList sends the caller's query object and hands the
 * reply to parseCommentList, which reads the page header fields and then each element of the list.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListParser {

	/**
	 * Any exception from the request or the parsing is dropped and gives null. A null reply
	 * instead reaches parseCommentList, whose catch turns the resulting exception into an empty
	 * page.
	 */
	public static CommentPage requestCommentList(JSONObject jsonObject) throws Exception {
		CommentPage resutl = null;
		try {
			JSONObject jsonObjectReturn = null;
			jsonObjectReturn = HttpJsonClient.requestJsonGet(
					AppConfig.goodsCommentListApi, jsonObject);

			resutl = parseCommentList(jsonObjectReturn);
		} catch (Exception e) {
		}
		return resutl;
	}

	/**
	 * Missing keys read as "" for strings and 0 for start and total. The list is set only when
	 * "list" is an array. If an element is not an object, getJSONObject throws and the catch
	 * prints it. The page then comes back with its header fields but without the items read so
	 * far.
	 */
	public static CommentPage parseCommentList(JSONObject jsonObject)
			throws Exception {
		CommentPage commentPage = new CommentPage();
		List<CommentItem3> list = new ArrayList<CommentItem3>();
		try {
			commentPage.setRetCode(jsonObject.optString("retcode"));
			commentPage.setRetMsg(jsonObject.optString("retmsg"));
			commentPage.setStart(jsonObject.optInt("start"));
			commentPage.setTotal(jsonObject.optInt("total"));
			JSONArray arr = jsonObject.optJSONArray("list");
			if (arr != null) {
				CommentItem3 comment = null;
				JSONObject item = null;
				for (int i = 0; i < arr.length(); i++) {
					item = arr.getJSONObject(i);
					comment = new CommentItem3();
					comment.setId(item.optString("id"));
					comment.setMemberId(item.optString("memberId"));
					comment.setNickName(item.optString("nickName"));
					comment.setImage(item.optString("image"));
					comment.setContent(item.optString("content"));
					comment.setCreateTime(item.optString("createTime"));
					list.add(comment);
				}
				commentPage.setList(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commentPage;
	}

}
