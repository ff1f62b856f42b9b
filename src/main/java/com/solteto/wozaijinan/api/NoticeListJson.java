/*
 * Requests the notice list by GET from AppConfig.sysNotifyNewApi and returns the raw JSONObject,
 * or null if the request or parsing fails.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;

import org.json.JSONObject;

/**
 * 通知列表
 * 
 */
public class NoticeListJson
{

    /**
     * 获取通知列表
     * 
     * @param jsonObject
     * @throws Exception
     */
    public static JSONObject fetchNoticeList(JSONObject jsonObject) throws Exception
    {
        JSONObject noticeObject = null;
        try
        {
            noticeObject = HttpJsonClient.requestJsonGet(AppConfig.sysNotifyNewApi, jsonObject);
        }
        catch (Exception ex)
        {
        }
        return noticeObject;
    }

}
