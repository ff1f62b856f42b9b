/*
 * Fetches message data from three endpoints and maps each reply onto a MessageListResult with
 * retcode, retmsg, paging numbers and a list of MessageItem. The two list fetchers share
 * parseMessageList, which reads item fields with optString. The detail fetcher uses
 * parseMessageDetail, which copies only the keys present and does not read url. A failed request
 * leaves the reply null, and the parsers catch the resulting exception, so these methods return an
 * empty result rather than null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MessageItem;
import com.solteto.wozaijinan.data.MessageListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListParser {
	/**
	 * 消息列表接口
	 */
	public static MessageListResult fetchMessageList(JSONObject param) {
		JSONObject object = null;
		try {
			object = HttpJsonClient.requestJsonGet(AppConfig.messageListApi,param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even when the request failed. parseMessageList then catches the
		// NullPointerException from the null reply and returns a result with no fields set.
		return parseMessageList(object);
	}
	/**
	 * 获取消息列表分页的内容并进行解析
	 */
	public static MessageListResult fetchMessageListPage(JSONObject param) {
		JSONObject object = null;
		try {
			object = HttpJsonClient.requestJsonGet(AppConfig.msgListApi,param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseMessageList(object);
	}
	/**
	 * 消息详情
	 */
	public static MessageListResult fetchMessageDetail(JSONObject param) {
		JSONObject object = null;
		try {
			object = HttpJsonClient.requestJsonGet(AppConfig.memberMsgNewApi,param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseMessageDetail(object);
	}
	private static MessageListResult parseMessageList(JSONObject jsonObject) {
		MessageListResult result = new MessageListResult();
		try {
			String retCode = null;
			if (jsonObject.has("retcode")) {
				retCode = jsonObject.getString("retcode");
				result.setRetcode(jsonObject.getString("retcode"));
			}
			if (jsonObject.has("retmsg")) {
				result.setRetmsg(jsonObject.getString("retmsg"));
			}
			// optInt gives 0 when start or total is missing or not numeric, so paging values do
			// not fail the parse.
			result.setStart(jsonObject.optInt("start"));
			result.setTotal(jsonObject.optInt("total"));
			// The list is parsed only when retcode is the string "1", and any other code returns
			// just the header fields. A missing "list" key makes getString throw, and the catch
			// returns the header fields without a list.
			if ("1".equals(retCode)) {
				String listJson = jsonObject.getString("list");
				if(!"".equals(listJson)||!"[]".equals(listJson)) {
					List<MessageItem> list = new ArrayList<MessageItem>();
					// A list value that is not JSON array text makes this constructor throw, which
					// leaves the list unset. The text "[]" gives an empty list.
					JSONArray jsonArray = new JSONArray(listJson);
					JSONObject json = null;
					MessageItem item = null;
					if (jsonArray.length() > 0) {
						for (int i = 0, l = jsonArray.length(); i < l; i ++){
							json = jsonArray.getJSONObject(i);
							item = new MessageItem();
							// optString stores an empty string for each missing key, so every
							// parsed item has all twelve fields set.
							item.setMsgId(json.optString("msgid"));
							item.setType(json.optString("type"));
							item.setImg(json.optString("img"));
							item.setTitle(json.optString("title"));
							item.setOper(json.optString("oper"));
							item.setDate(json.optString("date"));
							item.setUid(json.optString("uid"));
							item.setId(json.optString("id"));

							item.setContent(json.optString("content"));
							item.setStatus(json.optString("status"));
							item.setUrl(json.optString("url"));
							item.setEntityId(json.optString("entity_id"));
							list.add(item);
						}
					}
					// The list is set only after the loop finishes, so a bad item discards every
					// item parsed before it.
					result.setList(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	private static MessageListResult parseMessageDetail(JSONObject jsonObject) {
		Log.d("test","hHHHHHHHHHHHHHHHHHHHHHHHHHHHH jsonObject=="+jsonObject);
		MessageListResult result = new MessageListResult();

		try {
			String retCode = null;
			if (jsonObject.has("retcode")) {
				retCode = jsonObject.getString("retcode");
				result.setRetcode(jsonObject.getString("retcode"));
			}
			// Reads the same header fields as parseMessageList, with total and start falling back
			// to 0.
			result.setTotal(jsonObject.optInt("total"));
			result.setStart(jsonObject.optInt("start"));
			if (jsonObject.has("retmsg")) {
				result.setRetmsg(jsonObject.getString("retmsg"));
			}
			if ("1".equals(retCode)) {
				String listStr = jsonObject.getString("list");
				if(!"".equals(listStr)||!"[]".equals(listStr)) {
					List<MessageItem> list = new ArrayList<MessageItem>();
					JSONArray jsonArray = new JSONArray(listStr);
					JSONObject json = null;
					MessageItem item = null;
					if (jsonArray.length() > 0) {
						for (int i = 0, l = jsonArray.length(); i < l; i ++){
							json = jsonArray.getJSONObject(i);
							item = new MessageItem();
							// Unlike parseMessageList, this skips keys missing from an item, so
							// those fields keep the item's defaults instead of getting an empty
							// string.
							if (json.has("msgid")) {
								item.setMsgId(json.getString("msgid"));
							}
							if (json.has("type")) {
								item.setType(json.getString("type"));
							}
							if (json.has("img")) {
								item.setImg(json.getString("img"));
							}
							if (json.has("title")) {
								item.setTitle(json.getString("title"));
							}
							if (json.has("oper")) {
								item.setOper(json.getString("oper"));
							}
							if (json.has("date")) {
								item.setDate(json.getString("date"));
							}
							if (json.has("uid")) {
								item.setUid(json.getString("uid"));
							}
							if (json.has("id")) {
								item.setId(json.getString("id"));
							}
							if (json.has("content")) {
								item.setContent(json.getString("content"));
							}
							if (json.has("status")) {
								item.setStatus(json.getString("status"));
							}
							if (json.has("entity_id")) {
								item.setEntityId(json.getString("entity_id"));
							}
							list.add(item);
						}
					}
					result.setList(list);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
