/*
 * Fetches a demand's message page and maps the JSON reply into a MessagePage whose rows are
 * NotifyRecord subclass objects. fetchList sends the GET through HttpJsonClient and passes the
 * reply to parseMessages with MessageRecord as the row type. parseMessages returns null for a null
 * reply, and fetchList turns any exception into null.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.cache.model.NotifyRecord;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.message.model.MessageRecord;

/**
 * 需求留言列表
 */
public class MessageListApi {

	/**
	 * Requests AppConfig.demandMsgDetailApi. userId marks the messages sent by the current user.
	 * A failed request gives null.
	 */
	public static MessagePage fetchList(JSONObject params, String userId) {
		MessagePage page = null;
		try {
			// A network failure, a malformed item and a reflection failure all end here as null,
			// so callers see the same result for each.
			page = parseMessages(HttpJsonClient.requestJsonGet(AppConfig.demandMsgDetailApi, params), userId,
					MessageRecord.class);
		} catch (Exception e) {
			page = null;
		}
		return page;
	}

	/**
	 * Reads a message page, each item into a new recordType. Also used by MessageApi.getMessages.
	 */
	static <T extends NotifyRecord> MessagePage parseMessages(JSONObject json, String userId,
			Class<T> recordType) throws Exception {
		if (json == null) {
			return null;
		}
		MessagePage page = new MessagePage();
		page.setRetcode(json.optString("retcode"));
		page.setRetmsg(json.optString("retmsg"));
		page.setStart(json.optInt("start"));
		page.setTotal(json.optInt("total"));
		List<T> records = new ArrayList<T>();
		// A missing "list" key still gives the page an empty list, not null.
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				// Reflection needs recordType to have an accessible no-argument constructor;
				// otherwise this throws and fetchList returns null.
				T record = recordType.getDeclaredConstructor().newInstance();
				record.setId(obj.optString("id"));
				record.setFromId(obj.optString("fromId"));
				// optString gives "" for a missing fromId, so such a row counts as the user's own
				// only when userId is also ""; a null userId never matches.
				record.setFromSelf(obj.optString("fromId").equals(userId));
				record.setFromName(obj.optString("fromName"));
				record.setFromPic(obj.optString("fromPic"));
				record.setContent(obj.optString("content"));
				// optInt gives 0 when "state" is missing or not a number.
				record.setState(obj.optInt("state"));
				record.setCreateTime(obj.optString("createTime"));
				record.setReplyId(obj.optString("replyId"));
				record.setReplyContent(obj.optString("replyContent"));
				record.setReplyCreateTime(obj.optString("replyCreateTime"));
				records.add(record);
			}
		}
		page.setList(records);
		return page;
	}
}
