/*
 * Fetches the demand list and maps each "list" item into a DemandDetail. The items are collected
 * as Notice entries of a RequirementList, along with the paging start and total.
 * getRequirementList wraps the GET and the parse, and gives null for a null reply or any
 * exception.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.DemandDetail;
import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.data.RequirementList;

/**
 * 需求列表
 */
public class RequirementListApi {

	/**
	 * Requests AppConfig.demandListApi. A failed request gives null.
	 */
	public static RequirementList getRequirementList(JSONObject params) {
		RequirementList result = null;
		try {
			result = parseList(HttpJsonClient.requestJsonGet(AppConfig.demandListApi, params));
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * "faceToFace" 1 means the reward is negotiable.
	 */
	private static RequirementList parseList(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		RequirementList result = new RequirementList();
		// Missing or non-numeric start and total become 0.
		result.setStart(json.optInt("start"));
		result.setTotal(json.optInt("total"));
		List<Notice> list = new ArrayList<Notice>();
		JSONArray array = json.optJSONArray("list");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				// Each DemandDetail is added to a List<Notice>, so DemandDetail has to remain a
				// Notice subtype.
				DemandDetail item = new DemandDetail();
				item.setId(obj.optString("id"));
				item.setTitle(obj.optString("title"));
				item.setContent(obj.optString("content"));
				item.setReward(obj.optString("reward"));
				// optInt gives 0 when "faceToFace" is missing, so the reward then does not count
				// as negotiable.
				item.setRewardType(obj.optInt("faceToFace"));
				item.setTel(obj.optString("tel"));
				item.setCreateTime(obj.optString("createTime"));
				item.setMemberId(obj.optString("memberId"));
				item.setMemberName(obj.optString("memberName"));
				// The reply key is "memberPic" even though the setter is named setMemberPhoto.
				item.setMemberPhoto(obj.optString("memberPic"));
				list.add(item);
			}
		}
		result.setList(list);
		return result;
	}
}
