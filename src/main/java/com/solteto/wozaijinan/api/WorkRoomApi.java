/*
 * Fetches a workroom's detail from one endpoint and maps it into a WorkRoom with its phone list,
 * team members and service cases. The four public entry points all pass the same params to
 * requestWorkRoom, so they return the same result. requestWorkRoom sends the GET and gives null
 * for a null reply or any exception. Several reply values are written through two WorkRoom setters
 * each, so either getter name reads the same value.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CaseInfo;
import com.solteto.wozaijinan.data.CaseItem;
import com.solteto.wozaijinan.data.WorkRoom;

/**
 * 工作室详情, 与 MemberDetailApi 同一接口 AppConfig.skillDetailApi
 */
public class WorkRoomApi {

	/**
	 * The workroom page: the details, its team members and its service cases.
	 */
	public static WorkRoom getDetail(JSONObject params) {
		return requestWorkRoom(params);
	}

	/**
	 * The workroom header above its messages.
	 */
	public static WorkRoom getWorkRoomDetail(JSONObject params) {
		return requestWorkRoom(params);
	}

	/**
	 * The user's own workroom with its cases and team.
	 */
	public static WorkRoom getWorkRoom(JSONObject params) {
		return requestWorkRoom(params);
	}

	/**
	 * The user's own workroom being edited.
	 */
	public static WorkRoom fetch(JSONObject params) {
		return requestWorkRoom(params);
	}

	/**
	 * A failed request gives null.
	 */
	private static WorkRoom requestWorkRoom(JSONObject params) {
		WorkRoom workRoom = null;
		try {
			// Any exception, including a failure to read a team or case item, discards the whole
			// workroom as null.
			workRoom = parseWorkRoom(HttpJsonClient.requestJsonGet(AppConfig.skillDetailApi, params));
		} catch (Exception e) {
			workRoom = null;
		}
		return workRoom;
	}

	/**
	 * Reads the keys MemberDetailApi reads: "contact" is a comma-separated list of phones,
	 * "skillMembers" the team and "cases" the service cases.
	 */
	private static WorkRoom parseWorkRoom(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		WorkRoom workRoom = new WorkRoom();
		// retcode and retmsg each fill two setter pairs, so code that reads getRetcode or getCode
		// sees the same text.
		workRoom.setRetcode(json.optString("retcode"));
		workRoom.setCode(json.optString("retcode"));
		workRoom.setRetmsg(json.optString("retmsg"));
		workRoom.setMessage(json.optString("retmsg"));
		workRoom.setId(json.optString("id"));
		// "name" fills both name and title, and "logo" below fills both image setters.
		workRoom.setName(json.optString("name"));
		workRoom.setTitle(json.optString("name"));
		workRoom.setImageUrl(json.optString("logo"));
		workRoom.setImgUrl(json.optString("logo"));
		// originalVip fills both vip setters; a missing key gives 0.
		workRoom.setOriginalVip(json.optInt("originalVip"));
		workRoom.setVip(json.optInt("originalVip"));
		workRoom.setLevel(json.optString("rank"));
		workRoom.setIsTeam(json.optInt("isTeam"));
		workRoom.setBusinessStartedIn(json.optString("businessStartedIn"));
		// businessStartedIn is also stored as the create date.
		workRoom.setCreateDate(json.optString("businessStartedIn"));
		workRoom.setServiceArea(json.optString("scope"));
		workRoom.setScopeNum(json.optString("scopeNum"));
		// optString gives "" when "contact" is missing, and that case is handled below.
		String contact = json.optString("contact");
		// "".split(",") would give one empty phone, so an empty contact becomes an empty list
		// instead; "a,b" gives two phones. Spaces around the commas are kept.
		workRoom.setPhones("".equals(contact) ? new ArrayList<String>()
				: new ArrayList<String>(Arrays.asList(contact.split(","))));
		workRoom.setDescription(json.optString("description"));
		workRoom.setUserId(json.optString("memberId"));
		workRoom.setLatitude(json.optString("lat"));
		workRoom.setLongitude(json.optString("lon"));
		workRoom.setAddress(json.optString("address"));
		workRoom.setFriendStatus(json.optString("friend"));
		// optInt gives 0 when "fav" is missing.
		workRoom.setIsCollected(json.optInt("fav"));

		// Team members are CaseItem (getTeamMembers, getCaseList); service cases are CaseInfo
		// (getServiceCases, getTeamList).
		List<CaseItem> teamMembers = new ArrayList<CaseItem>();
		// Missing "skillMembers" or "cases" arrays give empty lists, never null.
		JSONArray members = json.optJSONArray("skillMembers");
		if (members != null) {
			for (int i = 0; i < members.length(); i++) {
				JSONObject obj = members.getJSONObject(i);
				CaseItem member = new CaseItem();
				member.setId(obj.optString("id"));
				member.setName(obj.optString("name"));
				// Each member's "photo" key is stored as its image URL.
				member.setImageUrl(obj.optString("photo"));
				teamMembers.add(member);
			}
		}
		workRoom.setTeamMembers(teamMembers);

		List<CaseInfo> serviceCases = new ArrayList<CaseInfo>();
		JSONArray cases = json.optJSONArray("cases");
		if (cases != null) {
			for (int i = 0; i < cases.length(); i++) {
				JSONObject obj = cases.getJSONObject(i);
				CaseInfo caseInfo = new CaseInfo();
				caseInfo.setId(obj.optString("id"));
				caseInfo.setName(obj.optString("name"));
				// Each case's "description" key is stored through setInfo; "images" is kept as the
				// raw string.
				caseInfo.setInfo(obj.optString("description"));
				caseInfo.setImages(obj.optString("images"));
				serviceCases.add(caseInfo);
			}
		}
		workRoom.setServiceCases(serviceCases);
		return workRoom;
	}
}
