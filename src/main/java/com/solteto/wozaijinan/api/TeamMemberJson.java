/*
 * Fetches a comment page from AppConfig.commentListApi and submits a comment to
 * AppConfig.commentApi, mapping replies onto CommentPage and ApiResult2. Parsing tolerates missing
 * keys through the opt getters. parseTeamMember catches its own errors, so fetchTeamMember returns
 * a CommentPage in every case, never null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.CommentItem3;
import com.solteto.wozaijinan.data.CommentPage;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description: 评论列表
 */
public class TeamMemberJson
{

	public static final String TAG = "JsonWorkTeamMember";

	/**
	 * 获取团队成员列表
	 * 
	 * @param jsonObject
	 * @throws Exception
	 */

	public static CommentPage fetchTeamMember(JSONObject jsonObject)
			throws Exception
	{
		CommentPage commentPage = null;
		try
		{
			commentPage = parseTeamMember(HttpJsonClient.requestJsonGet(
					AppConfig.commentListApi, jsonObject));
		} catch (Exception ex)
		{
			Log.d(TAG, ex.getMessage() + "");
			// parseTeamMember already catches everything, so this fallback to an empty page is
			// reached only by errors outside it.
			commentPage = new CommentPage();
		}

		return commentPage;
	}

	/**
	 * 提交工作评论
	 * 
	 * @param params
	 */
	public static ApiResult2 submitTeamMember(List<NameValuePair> params)
	{
		ApiResult2 result = null;
		try
		{
			// parseTeamMemberResult checks for null, so a failed request returns an ApiResult2
			// with no retcode or retmsg set rather than null.
			result = parseTeamMemberResult(HttpJsonClient.requestJsonPost(
					AppConfig.commentApi, params));
		} catch (Exception e)
		{
			Log.d("JsonWorkTeamMember", e.getMessage() + "");
		}
		return result;
	}

	public static CommentPage parseTeamMember(JSONObject jsonObject)
			throws Exception
	{
		CommentPage commentPage = new CommentPage();
		List<CommentItem3> list = new ArrayList<CommentItem3>();
		try
		{
			// A null jsonObject throws on this first optString, and the catch returns the page
			// with nothing set.
			commentPage.setRetcode(jsonObject.optString("retcode"));
			commentPage.setRetmsg(jsonObject.optString("retmsg"));
			commentPage.setStart(jsonObject.optInt("start"));
			commentPage.setTotal(jsonObject.optInt("total"));
			// optJSONArray gives null when list is absent or not an array, and setList is then not
			// called.
			JSONArray jArray = jsonObject.optJSONArray("list");
			if (jArray != null)
			{
				for (int i = 0; i < jArray.length(); i++)
				{
					JSONObject obj = jArray.getJSONObject(i);
					CommentItem3 item = new CommentItem3();
					item.setId(obj.optString("id"));
					item.setUid(obj.optString("uid"));
					item.setUserName(obj.optString("userName"));
					item.setImage(obj.optString("image"));
					item.setContent(obj.optString("content"));
					item.setTime(obj.optString("time"));
					list.add(item);
				}
				commentPage.setList(list);
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return commentPage;
	}

	private static ApiResult2 parseTeamMemberResult(JSONObject jsonObject)
			throws Exception
	{
		ApiResult2 result = new ApiResult2();
		if (jsonObject != null)
		{
			if (jsonObject.has("retcode"))
			{
				result.setRetcode(jsonObject.getString("retcode"));
			}
			if (jsonObject.has("retmsg"))
			{
				result.setRetmsg(jsonObject.getString("retmsg"));
			}
			// optString yields "" when id is missing.
			result.setId(jsonObject.optString("id"));
		}
		return result;
	}

}
