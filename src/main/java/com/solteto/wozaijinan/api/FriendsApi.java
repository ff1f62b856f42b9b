/*
 * Posts contact phone data to the tel-status endpoint and converts the reply into a
 * ContactMatchResult holding one ContactItem per entry of the "list" array. fetchFriendsList sends
 * the request and hands the reply to parseFriendsList; any exception in either step yields null.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ContactItem;
import com.solteto.wozaijinan.data.ContactMatchResult;

/*
 * 好友请求类;
 */
public class FriendsApi {

	/**
	 * 获取联系人的好友状态数据
	 * @param args 请求的参数
	 * @return 联系人的好友状态数据对象
	 * @throws Exception
	 */
	public static ContactMatchResult fetchFriendsList(List<NameValuePair> args) throws Exception {

		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonPost(AppConfig.telStatusApi, args);
			return parseFriendsList(jsonObject);
		} catch (final Exception e) {
		}
		
		return null;
	}
	
	/**
	 * 解析联系人的好友状态数据
	 * @param jsonObject 联系人列表 json对象
	 * @return 联系人的好友状态数据
	 * @throws Exception
	 */
	private static ContactMatchResult parseFriendsList(JSONObject jsonObject)throws Exception{
		ContactMatchResult result = new ContactMatchResult();
		List<ContactItem> items = new ArrayList<ContactItem>();
		try{
			// A reply without "list" still gets an empty list, so callers can iterate without a
			// null check; for example {"retcode":"1"} gives zero items and retcode "1".
			if( jsonObject.has("list")) {
				JSONArray list = jsonObject.getJSONArray("list");
				for( int i=0;i<list.length();i++ ){
					JSONObject item = list.getJSONObject(i);
					ContactItem contactItem = new ContactItem();
					if( item.has("tel")) contactItem.setTel(item.getString("tel"));
					if( item.has("uid")) contactItem.setUid(item.getString("uid"));
					if( item.has("isfriend") ) contactItem.setIsFriend(item.getString("isfriend"));
					items.add(contactItem);
				}
			}
			result.setList(items);
			if( jsonObject.has("retcode")) result.setRetcode(jsonObject.getString("retcode"));
			if( jsonObject.has("retmsg") ) result.setRetmsg(jsonObject.getString("retmsg"));
		}catch (Exception e ){
			// One malformed element, such as a non-object in the array, discards the whole result
			// rather than just that item.
			result = null;
		}
		
		return result;
	}
	
}
