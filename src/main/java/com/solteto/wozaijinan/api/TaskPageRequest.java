/*
 * Fetches a page of demands with a GET to AppConfig.demandListApi and builds a NoticeListResult
 * holding the status fields, the paging fields and a list of Notice entries. fetchTaskPage wraps
 * request failures in a RuntimeException. parseTaskPage catches parsing errors and returns the
 * page as far as it was filled.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Notice;
import com.solteto.wozaijinan.data.NoticeListResult;

/**
 * 任务（活动）列表
 * 
 */
public class TaskPageRequest {

	/**
	 * 任务（活动）列表
	 */
	public static NoticeListResult fetchTaskPage(JSONObject data) throws Exception {
		try {
			JSONObject resJsonObject = HttpJsonClient.requestJsonGet(AppConfig.demandListApi, data);
			return parseTaskPage(resJsonObject);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 解析对象
	 */
	private static NoticeListResult parseTaskPage(JSONObject resJsonObject) {
		NoticeListResult page = new NoticeListResult();
		try {
			// The list is read whenever it is present, whatever retcode says, unlike the message
			// list parsers, which require retcode "1".
			if (resJsonObject.has("retcode")) {
				page.setRetcode(resJsonObject.getString("retcode"));
			}
			if (resJsonObject.has("retmsg")) {
				page.setRetmsg(resJsonObject.getString("retmsg"));
			}
			if (resJsonObject.has("start")) {
				page.setStart(resJsonObject.getInt("start"));
			}
			if (resJsonObject.has("total")) {
				page.setTotal(resJsonObject.getInt("total"));
			}
			
			// 包含活动集合
			if (resJsonObject.has("list")) {

				// If any entry fails to parse, the loop is abandoned and setList below is skipped,
				// so the page gets no list at all.
				JSONArray acts = resJsonObject.getJSONArray("list");
				List<Notice> noticeList = new ArrayList<Notice>();
				for (int i = 0; i < acts.length(); i++) {
					Notice notice = new Notice();
					JSONObject obj = acts.getJSONObject(i);
					
					if (obj.has("id")) {
						notice.setId(obj.getString("id"));
					}
					if (obj.has("title")) {
						notice.setTitle(obj.getString("title"));
					}
					if (obj.has("content")) {
						notice.setContent(obj.getString("content"));
					}
					if (obj.has("reward")) {
						notice.setReward(obj.getString("reward"));
					}
					if (obj.has("faceToFace")) {
						// List entries use the key faceToFace, not the face_to_face key of the
						// detail reply.
						notice.setFaceToFace(obj.getInt("faceToFace"));
					}
					if (obj.has("tel")) {
						notice.setTel(obj.getString("tel"));
					}
					if (obj.has("createTime")) {
						notice.setCreateTime(obj.getString("createTime"));
					}
					if (obj.has("memberId")) {
						notice.setMemberId(obj.getString("memberId"));
					}
					if (obj.has("memberName")) {
						notice.setMemberName(obj.getString("memberName"));
					}
					if (obj.has("memberPic")) {
						notice.setMemberPic(obj.getString("memberPic"));
					}
					noticeList.add(notice);

				}

				// A reply without "list" leaves the list unset rather than empty.
				page.setList(noticeList);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

}
