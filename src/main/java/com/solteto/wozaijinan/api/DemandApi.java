package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.DemandDetail;

/**
 * 需求详情
 */
public class DemandApi {

	/**
	 * Requests AppConfig.demandDetailApi for the demandId in params. A failed request gives null.
	 */
	public static DemandDetail getDemandDetail(JSONObject params) {
		DemandDetail detail = null;
		try {
			detail = parseDemand(HttpJsonClient.requestJsonGet(AppConfig.demandDetailApi, params));
		} catch (Exception e) {
			detail = null;
		}
		return detail;
	}

	/**
	 * The demand being edited, from the same request as getDemandDetail.
	 */
	public static DemandDetail getDemand(JSONObject params) {
		return getDemandDetail(params);
	}

	/**
	 * The demand shown above its messages, from the same request as getDemandDetail.
	 */
	public static DemandDetail fetchDetail(JSONObject params) {
		return getDemandDetail(params);
	}

	/**
	 * "face_to_face" 1 means the reward is negotiable; "imgs" is a comma-separated list of
	 * images.
	 */
	private static DemandDetail parseDemand(JSONObject json) throws Exception {
		if (json == null) {
			return null;
		}
		DemandDetail detail = new DemandDetail();
		detail.setRetcode(json.optString("retcode"));
		detail.setRetmsg(json.optString("retmsg"));
		detail.setId(json.optString("id"));
		detail.setTitle(json.optString("title"));
		detail.setContent(json.optString("content"));
		detail.setInfo(json.optString("content"));
		detail.setReward(json.optString("reward"));
		detail.setPrice(json.optString("reward"));
		int faceToFace = json.optInt("face_to_face");
		detail.setFaceToFace(faceToFace);
		detail.setNegotiable(faceToFace);
		detail.setStatus(faceToFace);
		detail.setTel(json.optString("tel"));
		detail.setEndDate(json.optString("end_date"));
		detail.setEndTime(json.optString("end_date"));
		String imgs = json.optString("imgs");
		detail.setImages("".equals(imgs) ? new String[0] : imgs.split(","));
		detail.setCategory(json.optString("category"));
		detail.setCategoryText(json.optString("categoryText"));
		detail.setSendToSkill(json.optString("send_to_skill"));
		detail.setCreateTime(json.optString("createTime"));
		detail.setMemberId(json.optString("memberId"));
		detail.setMemberName(json.optString("memberName"));
		detail.setMemberPhoto(json.optString("memberPic"));
		return detail;
	}
}
