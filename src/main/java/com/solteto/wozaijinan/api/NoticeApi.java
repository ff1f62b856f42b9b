/*
 * Requests the notice list as a GET to AppConfig.businessShopApi and maps the reply into a
 * NoticeListResult of Notice items. A failure of the request is rethrown wrapped in a
 * RuntimeException, while failures while parsing are swallowed inside parseNoticeList.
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
 * 公告接口：获取公告列表
 */
public class NoticeApi {
	
	/**
	 * 获得公告列表
	 * 
	 * @return NoticeListResult
	 * @throws Exception
	 */
	public static NoticeListResult getNoticeList(JSONObject json)
			throws Exception {
		try {
			return parseNoticeList(HttpJsonClient.requestJsonGet(
					AppConfig.businessShopApi, json));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 解析公告列表
	 * 
	 * @return NoticeListResult
	 */
	private static NoticeListResult parseNoticeList(JSONObject json) {
		// Created before parsing so that a parse failure, including a null reply, still returns a
		// non-null result holding whatever header fields were already set.
		NoticeListResult result = new NoticeListResult();
		
		try {
			if (json.has("retcode")) {
				String retcode = json.getString("retcode");
				result.setRetcode(retcode);
			}
			
			if (json.has("retmsg")) {
				String retmsg = json.getString("retmsg");
				result.setRetmsg(retmsg);
			}
			
			if (json.has("start")) {
				int start = json.getInt("start");
				result.setStart(start);
			}
			
			if (json.has("total")) {
				int total = json.getInt("total");
				result.setTotal(total);
			}

			// Without a list key the list stays unset; unlike the message parsers, no retcode
			// check gates it.
			if (json.has("list")) {
				JSONArray jsonArray = json.getJSONArray("list");

				List<Notice> noticeList = new ArrayList<Notice>();

				for (int i = 0; i < jsonArray.length(); i++) {
					Notice item = new Notice();
					JSONObject tempJson = jsonArray.getJSONObject(i);
					
					if (tempJson.has("id")) {
						String id = tempJson.getString("id");
						item.setId(id);
					}
					if (tempJson.has("title")) {
						String title = tempJson.getString("title");
						item.setTitle(title);
					}
					if (tempJson.has("content")) {
						String content = tempJson.getString("content");
						item.setContent(content);
					}
					if (tempJson.has("createTime")) {
						String createTime = tempJson.getString("createTime");
						item.setCreateTime(createTime);
					}

					if (tempJson.has("imgs")) {
						String imgs = tempJson.getString("imgs");
						// imgs is one comma-separated string: "a.jpg,b.jpg" becomes two entries,
						// and String.split drops trailing empty pieces, so "a.jpg," gives one.
						String[] imgaeArray = imgs.split(",");
						item.setImages(imgaeArray);
					}

					noticeList.add(item);
				}

				result.setList(noticeList);
			}
			
		} catch (Exception e) {
			// Items parsed before a failure are discarded, because setList only runs after the
			// loop completes.
			e.printStackTrace();
		}

		return result;
	}

}
