/*
 * Fetches message lists from three endpoints and turns the replies into result objects.
 * getMessageList and getMessageListByTime send the parameters as a GET request, then map each
 * entry of the reply's list array into a NotifyRecord through parseMessages or
 * parseMessagesSorted; getMessages hands its reply to MessageListApi.parseMessages instead. Each
 * NotifyRecord is flagged fromSelf when its fromid equals usrId, so usrId must not be null
 * whenever entries carry fromid. In the two list methods, any exception from the request or from
 * parsing that escapes the parser is rethrown wrapped in a RuntimeException.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solteto.wozaijinan.chat.bean.RawMessage;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MessagePage;
import com.solteto.wozaijinan.data.MessageListResult;
import com.solteto.wozaijinan.cache.model.NotifyRecord;

/**
 * 消息接口：获取消息列表
 */
public class MessageApi {
	/**
	 * Reads AppConfig.goodConsultListApi; a null usrId meeting a fromid raises
	 * NullPointerException inside parsing, which is not a JSONException and so arrives here
	 * wrapped in RuntimeException.
	 */
	public static MessageListResult getMessageList(JSONObject pramer,String usrId) throws Exception {
		MessageListResult result = null;
		try {
			JSONObject json = HttpJsonClient.requestJsonGet(AppConfig.goodConsultListApi, pramer);
			result = parseMessages(json,usrId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	/**
	 * 工作室留言列表, from AppConfig.skillMsgListApi. usrId marks the messages sent by the current
	 * user. A null reply gives null.
	 */
	public static MessagePage getMessages(JSONObject pramer, String usrId) throws Exception {
		JSONObject json = HttpJsonClient.requestJsonGet(AppConfig.skillMsgListApi, pramer);
		return MessageListApi.parseMessages(json, usrId, RawMessage.class);
	}

	/**
	 * Same flow as getMessageList against AppConfig.goodConsultDetailListApi, but parsed by
	 * parseMessagesSorted, which needs the list key to be present.
	 */
	public static MessageListResult getMessageListByTime(JSONObject pramer,String usrId) throws Exception {
		MessageListResult result = null;
		try {
			JSONObject json = HttpJsonClient.requestJsonGet(AppConfig.goodConsultDetailListApi, pramer);
			result = parseMessagesSorted(json,usrId);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}
	
	
	
	/**
	 * Copies retcode, retmsg, start and total when present, and builds the list only when retcode
	 * is the string "1". A JSONException, such as a value of the wrong type, stops parsing and
	 * returns whatever was filled so far.
	 */
	private static MessageListResult parseMessages(JSONObject json,String usrId) {
		MessageListResult rel = new MessageListResult();
	try {
		String retcode = "";
		if(json.has("retcode")){
			retcode = json.getString("retcode");
			rel.setRetcode(retcode);
		}
		if(json.has("retmsg")){
			rel.setRetmsg(json.getString("retmsg"));
		}
		if(json.has("start")){
			rel.setStart(json.getInt("start"));
		}
		if(json.has("total")){
			rel.setTotal(json.getInt("total"));
		}
		// Example: retcode "1" with no list key gives an empty list, while retcode "0" leaves the
		// list unset.
		if("1".equals(retcode)){
			List<NotifyRecord> list = new ArrayList<NotifyRecord>();
			if(json.has("list")){
				JSONArray objs = json.getJSONArray("list");
				for(int i=0;i<objs.length();i++){
					JSONObject obj = objs.getJSONObject(i);
					NotifyRecord message = new NotifyRecord();
					if(obj.has("id"))
					{message.setId(obj.getString("id"));}
					if(obj.has("fromid")){
						String fromid = obj.getString("fromid");
						message.setFromId(fromid);
						// Uses equals on usrId, so usrId must be non-null; fromid "42" with usrId
						// "42" gives fromSelf true.
						message.setFromSelf(usrId.equals(fromid));
						}
					if(obj.has("fromname"))
					{message.setFromName(obj.getString("fromname"));}
					if(obj.has("frompic"))
					{message.setFromPic(obj.getString("frompic"));}
					if(obj.has("goodid"))
					{message.setGoodId(obj.getString("goodid"));}
					if(obj.has("shopmemberid"))
					{message.setShopMemberId(obj.getString("shopmemberid"));}
					// In this parser the shop member picture is read from key shopmemberidpic.
					if(obj.has("shopmemberidpic"))
					{message.setShopMemberPic(obj.getString("shopmemberidpic"));}
					if(obj.has("shopname"))
					{message.setShopName(obj.getString("shopname"));}
					if(obj.has("content"))
					{message.setContent(obj.getString("content"));}
					if(obj.has("state"))
					{message.setState(obj.getInt("state"));}
					if(obj.has("createtime"))
					{message.setCreateTime(obj.getString("createtime"));}
					if(obj.has("updatetime"))
					{message.setUpdateTime(obj.getString("updatetime"));}
					if(obj.has("replyid"))
					{message.setReplyId(obj.getString("replyid"));}
					if(obj.has("replycontent"))
					{message.setReplyContent(obj.getString("replycontent"));}
					if(obj.has("replystate"))
					{message.setReplyState(obj.getInt("replystate"));}
					if(obj.has("replycreatetime"))
					{message.setReplyCreateTime(obj.getString("replycreatetime"));}
					// Entries keep the server's order; none are filtered or deduplicated.
					list.add(message);
				}
			}
			rel.setList(list);
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	   return rel;
	}

		/**
		 * Mirrors parseMessages with two differences: a missing list key makes getJSONArray throw,
		 * so the result keeps its header fields but no list, and the shop member picture comes
		 * from key shopmemberpic.
		 */
		private static MessageListResult parseMessagesSorted(JSONObject json,String usrId) {
			MessageListResult rel = new MessageListResult();
		try {
			String retcode = "";
			if(json.has("retcode")){
				retcode = json.getString("retcode");
				rel.setRetcode(retcode);
			}
			if(json.has("retmsg")){
				rel.setRetmsg(json.getString("retmsg"));
			}
			if(json.has("start")){
				rel.setStart(json.getInt("start"));
			}
			if(json.has("total")){
				rel.setTotal(json.getInt("total"));
			}
			if("1".equals(retcode)){
				List<NotifyRecord> list = new ArrayList<NotifyRecord>();
					JSONArray objs = json.getJSONArray("list");
						for(int i=0;i<objs.length();i++){
							JSONObject obj = objs.getJSONObject(i);
							NotifyRecord message = new NotifyRecord();
							if(obj.has("id"))
							{message.setId(obj.getString("id"));}
							if(obj.has("fromid")){
								String fromid = obj.getString("fromid");
								message.setFromId(fromid);
								message.setFromSelf(usrId.equals(fromid));
								}
							if(obj.has("fromname"))
							{message.setFromName(obj.getString("fromname"));}
							if(obj.has("frompic"))
							{message.setFromPic(obj.getString("frompic"));}
							if(obj.has("goodid"))
							{message.setGoodId(obj.getString("goodid"));}
							if(obj.has("shopmemberid"))
							{message.setShopMemberId(obj.getString("shopmemberid"));}
							if(obj.has("shopmemberpic"))
							{message.setShopMemberPic(obj.getString("shopmemberpic"));}
							if(obj.has("shopname"))
							{message.setShopName(obj.getString("shopname"));}
							if(obj.has("content"))
							{message.setContent(obj.getString("content"));}
							if(obj.has("state"))
							{message.setState(obj.getInt("state"));}
							if(obj.has("createtime"))
							{message.setCreateTime(obj.getString("createtime"));}
							if(obj.has("updatetime"))
							{message.setUpdateTime(obj.getString("updatetime"));}
							if(obj.has("replyid"))
							{message.setReplyId(obj.getString("replyid"));}
							if(obj.has("replycontent"))
							{message.setReplyContent(obj.getString("replycontent"));}
							if(obj.has("replystate"))
							{message.setReplyState(obj.getInt("replystate"));}
							if(obj.has("replycreatetime"))
							{message.setReplyCreateTime(obj.getString("replycreatetime"));}
							list.add(message);
						}
					rel.setList(list);
				}
		   } catch (JSONException e) {
			e.printStackTrace();
		}
	       return rel;
	 }

}
