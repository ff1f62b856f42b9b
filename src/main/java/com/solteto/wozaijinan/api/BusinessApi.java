package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.SkiledBusinessData;
import com.solteto.wozaijinan.data.WorkRoomListResult;

/**
 * 工作室列表
 */
public class BusinessApi {

	/**
	 * Requests AppConfig.skillListApi. A failed request gives null.
	 */
	public static WorkRoomListResult getWorkRoomList(JSONObject params) {
		WorkRoomListResult result = null;
		try {
			result = parseWorkRoomList(HttpJsonClient.requestJsonGet(AppConfig.skillListApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * The list is always set, empty when "list" is absent.
	 */
	private static WorkRoomListResult parseWorkRoomList(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		WorkRoomListResult result = new WorkRoomListResult();
		result.setCode(json.optString("retcode"));
		result.setMessage(json.optString("retmsg"));
		result.setStart(json.optInt("start"));
		result.setTotal(json.optInt("total"));
		result.setPageIndex(json.optInt("pageindex"));
		result.setPageCount(json.optInt("pagecount"));
		List<SkiledBusinessData> list = new ArrayList<SkiledBusinessData>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				SkiledBusinessData item = new SkiledBusinessData();
				item.setId(obj.optString("id"));
				item.setName(obj.optString("name"));
				item.setTitle(obj.optString("name"));
				item.setLogo(obj.optString("logo"));
				item.setServiceArea(obj.optString("scope"));
				item.setTeamType(obj.optInt("isTeam"));
				item.setVipLevel(obj.optInt("rank"));
				item.setVvip(obj.optInt("originalVip"));
				item.setVvipFlag(obj.optInt("originalVip"));
				list.add(item);
			}
		}
		result.setList(list);
		return result;
	}
}
