/*
 * Posts form parameters to one of two endpoints, goodConsultAddApi or goodConsultReplyApi, and
 * returns the server's JSON reply, or null when the request fails.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/** 发新贴 */
public class PostFormRequest
{

    /**
     * requestJsonPost catches its own exceptions and returns null, so failures reach the caller as
     * a null result; it also appends cid and aid to nameValuePairs.
     */
    public static JSONObject submitPostForm(List<NameValuePair> nameValuePairs) throws Exception
    {
        JSONObject jsonObject = null;
        try
        {
            jsonObject = HttpJsonClient.requestJsonPost(AppConfig.goodConsultAddApi, nameValuePairs);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same contract as submitPostForm, sent to goodConsultReplyApi.
     */
    public static JSONObject submitAltPostForm(List<NameValuePair> nameValuePairs) throws Exception
    {
        JSONObject jsonObject = null;
        try
        {
            jsonObject = HttpJsonClient.requestJsonPost(AppConfig.goodConsultReplyApi, nameValuePairs);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}
