/*
 * Fetches messages with a GET to AppConfig.demandMsgDetailApi and parses the reply into a
 * MessagePage2. The parsing follows the same key-to-field mapping as the demand message list,
 * without the demandTitle key. fetchMessages wraps every failure in a RuntimeException.
 * parseMessages fills the list only when retcode is "1", and it returns a partly filled page if a
 * JSONException occurs.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MessagePage2;
import com.solteto.wozaijinan.cache.model.ActivityInfo;

/**
 * 消息列表
 * 
 */
public class MessageListRequest {

	/**
	 * 消息列表
	 */
	public static MessagePage2 fetchMessages(JSONObject data, String userId) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.demandMsgDetailApi, data);
			return parseMessages(resJsonObject, userId);
		} catch (Exception e) {
			// A NullPointerException from a null userId in the parser also ends up here and is
			// wrapped, because the parser catches only JSONException.
			throw new RuntimeException(e);
		}

	}

	/**
	 * 解析对象
	 */
	private static MessagePage2 parseMessages(JSONObject resJsonObject, String userId) {
		MessagePage2 page = new MessagePage2();
		// Stays null when retcode is absent; the "1" comparison below then fails, and no list is
		// built.
		String retCode = null;
		try {
			// 状态码
			if (resJsonObject.has("retcode")) {
				retCode = resJsonObject.getString("retcode");
				page.setRetcode(retCode);
			}

			if (resJsonObject.has("retmsg")) {
				page.setRetmsg(resJsonObject.getString("retmsg"));
			}

			if (resJsonObject.has("start")) {
				page.setStart(resJsonObject.getInt("start"));
			}
			if (resJsonObject.has("total")) {
				page.setTotal(resJsonObject.getInt("total"));
			}

			// 成功返回
			if ("1".equals(retCode)) {
				// 包含消息集合
				List<ActivityInfo> tmpList = new ArrayList<ActivityInfo>();
				// On success with no "list" key, the page still receives an empty list.
				if (resJsonObject.has("list")) {
					JSONArray acts = resJsonObject.getJSONArray("list");
					for (int i = 0; i < acts.length(); i++) {
						JSONObject obj = acts.getJSONObject(i);
						ActivityInfo info = new ActivityInfo();

						if (obj.has("id")) {
							// The message id is stored as name; the keys below map onto
							// ActivityInfo fields by the same fixed scheme (fromName to icon,
							// demandId to link, content to kind, and so on).
							info.setName(obj.getString("id"));
						}
						if (obj.has("fromId")) {
							String fromId = obj.getString("fromId");
							info.setTitle(fromId);
							//消息来自当前用户
							if (userId.equals(fromId)) {
								info.setFlagged(true);
							} else {
								info.setFlagged(false);
							}
						}
						if (obj.has("fromName")) {
							info.setIcon(obj.getString("fromName"));
						}
						if (obj.has("fromPic")) {
							info.setDesc(obj.getString("fromPic"));
						}
						if (obj.has("demandId")) {
							info.setLink(obj.getString("demandId"));
						}
						if (obj.has("demandOwner")) {
							info.setNote(obj.getString("demandOwner"));
						}
						if (obj.has("demandOwnerName")) {
							info.setDetail(obj.getString("demandOwnerName"));
						}
						if (obj.has("demandOwnerPic")) {
							info.setTag(obj.getString("demandOwnerPic"));
						}
						if (obj.has("content")) {
							info.setKind(obj.getString("content"));
						}
						if (obj.has("state")) {
							// Integer keys state and replyState go into rank and count; the
							// remaining keys are read as strings.
							info.setRank(obj.getInt("state"));
						}
						if (obj.has("createTime")) {
							info.setOrganizer(obj.getString("createTime"));
						}
						if (obj.has("updateTime")) {
							info.setStartTime(obj.getString("updateTime"));
						}

						// 作回复用
						if (obj.has("replyId")) {
							// Entries without a reply leave the reply-derived fields endTime,
							// location, count and code unset.
							info.setEndTime(obj.getString("replyId"));
						}
						if (obj.has("replyContent")) {
							info.setLocation(obj.getString("replyContent"));
						}
						if (obj.has("replyState")) {
							info.setCount(obj.getInt("replyState"));
						}
						if (obj.has("replyCreateTime")) {
							info.setCode(obj.getString("replyCreateTime"));
						}
						tmpList.add(info);

					}
				}
				// A JSONException on any entry skips this call, so the page then carries status
				// and paging but no list.
				page.setList(tmpList);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return page;
	}

}
