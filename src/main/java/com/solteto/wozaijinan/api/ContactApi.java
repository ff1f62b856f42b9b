/*
 * Calls friend-related GET endpoints: one returns the contact list parsed into UserInfo objects,
 * and the others hand back the raw reply or only its retcode. Although each fetch declares throws
 * Exception, every one catches all exceptions and returns null instead.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FriendListResult;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactApi {

	public static FriendListResult fetchContacts(JSONObject param) throws Exception {
		JSONObject result = null;
		FriendListResult flresult = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.friendListApi, param);
			flresult = parseContacts(result);
		} catch (Exception e) {
		}
		return flresult;
	}
	
	/**
	 * Any exception, such as a null reply or a non-object list element, discards the partial
	 * result and returns null. A reply without "list" keeps its codes and leaves the list unset.
	 */
	public static FriendListResult parseContacts(JSONObject result) {
		FriendListResult flresult = new FriendListResult();
		
		try {
			if (result.has("retcode"))
				flresult.setRetCode(result.getString("retcode"));
			if (result.has("retmsg"))
				flresult.setRetMsg(result.getString("retmsg"));
			JSONArray jarray = null;
			if (result.has("list")) {
				jarray = result.getJSONArray("list");
				List<UserInfo> list = new ArrayList<UserInfo>();
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jobj = jarray.getJSONObject(i);
					UserInfo userInfo = new UserInfo();
					if (jobj.has("id")) {
						userInfo.setId(jobj.getString("id"));
					}
					if (jobj.has("img")) {
						userInfo.setImg(jobj.getString("img"));
					}
					if (jobj.has("name"))
						userInfo.setName(jobj.getString("name"));
					if (jobj.has("remarks"))
						userInfo.setRemarks(jobj.getString("remarks"));
					// The opt calls fill "" or 0 for missing fields instead of throwing, so these
					// fields never cause the null return.
					userInfo.setGender(jobj.optString("gender"));
					userInfo.setOriginalVip(jobj.optString("originalvip"));
					userInfo.setLevel(jobj.optInt("level"));
					userInfo.setImid(jobj.optString("imid"));
					list.add(userInfo);
				}
				flresult.setList(list);
			}
		} catch (Exception e) {
			flresult = null;
		}
		return flresult;
	}
	public static JSONObject fetchRawResponse(JSONObject param) throws Exception {
		JSONObject result = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.addFriendApi, param);
		} catch (Exception e) {
		}
		return result;
	}
	public static String fetchRetCode(JSONObject param) throws Exception {
		JSONObject result = null;
		String retCode = null;
		try {
			result = HttpJsonClient.requestJsonGet(AppConfig.friendDeleteApi, param);
			// getString throws when "retcode" is absent, so that case also returns null.
			retCode = result.getString("retcode");
		} catch (Exception e) {
		}
		return retCode;
	}
}
