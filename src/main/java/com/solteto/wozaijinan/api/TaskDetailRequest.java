/*
 * Fetches one demand's detail with a GET to AppConfig.demandDetailApi and maps the reply onto a
 * Notice. fetchTaskDetail wraps request failures in a RuntimeException. parseTaskDetail copies
 * each key that is present whatever retcode says, and it stops at the first parse error, returning
 * the fields filled so far.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Notice;

/**
 * 任务（活动）明细
 * 
 */
public class TaskDetailRequest {

	public static Notice fetchTaskDetail(JSONObject data) {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.demandDetailApi, data);
			return parseTaskDetail(resJsonObject);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 解析对象
	 */
	private static Notice parseTaskDetail(JSONObject resJSONObject) {
		Notice result = new Notice();
		try {

			// There is no success check, so a failure reply gives a Notice with retcode, retmsg
			// and any other keys the reply contains.
			if (resJSONObject.has("retcode")) {
				result.setRetcode(resJSONObject.getString("retcode"));
			}

			if (resJSONObject.has("retmsg")) {
				result.setRetmsg(resJSONObject.getString("retmsg"));
			}
			
			if (resJSONObject.has("id")) {
				result.setId(resJSONObject.getString("id"));
			}
			if (resJSONObject.has("title")) {
				result.setTitle(resJSONObject.getString("title"));
			}
			if (resJSONObject.has("content")) {
				result.setContent(resJSONObject.getString("content"));
			}
			if (resJSONObject.has("reward")) {
				result.setReward(resJSONObject.getString("reward"));
			}
			if (resJSONObject.has("face_to_face")) {
				// The detail reply uses the key face_to_face, read as an int, whereas the list
				// parser reads faceToFace.
				result.setFaceToFace(resJSONObject.getInt("face_to_face"));
			}
			if (resJSONObject.has("createTime")) {
				result.setCreateTime(resJSONObject.getString("createTime"));
			}
			
			if (resJSONObject.has("memberId")) {
				result.setMemberId(resJSONObject.getString("memberId"));
			}
			if (resJSONObject.has("memberName")) {
				result.setMemberName(resJSONObject.getString("memberName"));
			}
			if (resJSONObject.has("memberPic")) {
				result.setMemberPic(resJSONObject.getString("memberPic"));
			}
			if (resJSONObject.has("end_date")) {
				result.setEndDate(resJSONObject.getString("end_date"));
			}
			if (resJSONObject.has("imgs")) {
				String imgs = resJSONObject.getString("imgs");
				// Only a non-blank string is split on commas; "a.jpg,b.jpg" gives two entries,
				// while "" or spaces leave imgs unset.
				if (imgs != null && imgs.trim().length() > 0) {
					result.setImgs(imgs.split(","));
				}
			}
			
			if (resJSONObject.has("tel")) {
				result.setTel(resJSONObject.getString("tel"));
			}
			if (resJSONObject.has("categoryText")) {
				result.setCategoryText(resJSONObject.getString("categoryText"));
			}
			if (resJSONObject.has("category")) {
				result.setCategory(resJSONObject.getString("category"));
			}
			if (resJSONObject.has("send_to_skill")) {
				result.setSendToSkill(resJSONObject.getString("send_to_skill"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
