/*
 * Posts a requirement's form parameters to AppConfig.addDemandApi and returns the reply's retcode
 * and retmsg as an ApiResult2.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 
 * @Description: 发布需求
 */
public class PublishRequirementJson
{

    public static final String TAG = "JsonPublishRequirement";

    /**
     * 发布需求
     * 
     * @param params
     * @throws Exception
     */
    public static ApiResult2 submitRequirement(List<NameValuePair> params) throws Exception
    {
        ApiResult2 result = null;
        try
        {
            // When the request fails, requestJsonPost returns null and parseRequirement throws on
            // has(); the catch logs this and leaves the result null.
            result = parseRequirement(HttpJsonClient.requestJsonPost(AppConfig.addDemandApi, params));
        }
        catch (Exception e)
        {
            Log.d(TAG, e.getMessage() + "");
        }
        return result;
    }

    private static ApiResult2 parseRequirement(JSONObject jsonObject) throws Exception
    {
        ApiResult2 result = new ApiResult2();
        // Either key may be absent; its field is then left unset.
        if (jsonObject.has("retcode"))
        {
            result.setRetcode(jsonObject.getString("retcode"));
        }
        if (jsonObject.has("retmsg"))
        {
            result.setRetmsg(jsonObject.getString("retmsg"));
        }
        return result;
    }

}
