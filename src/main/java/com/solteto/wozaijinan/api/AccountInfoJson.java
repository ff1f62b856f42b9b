/*
 * Sends account form parameters by POST to AppConfig.userRegisterApi and maps the reply's retcode,
 * retmsg and account strings onto an AccountInfo; any failure in the request or the parsing yields
 * null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AccountInfo;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 获取帐户信息
 * 
 */
public class AccountInfoJson
{

    /**
     * 获取帐户信息
     * 
     * @param params
     * @throws Exception
     */
    public static AccountInfo fetchAccountInfo(List<NameValuePair> params) throws Exception
    {
        AccountInfo mAccountInfo = null;
        try
        {
            // A failed request gives a null JSONObject, so parseAccountInfo throws on has() and
            // the empty catch leaves the result null.
            mAccountInfo = parseAccountInfo(HttpJsonClient
                    .requestJsonPost(AppConfig.userRegisterApi, params));
        }
        catch (Exception e)
        {
        }
        return mAccountInfo;
    }

    private static AccountInfo parseAccountInfo(JSONObject jsonObject) throws Exception
    {
        AccountInfo mAccountInfo = new AccountInfo();
        // Each key is optional; an absent key leaves that AccountInfo field unset.
        if (jsonObject.has("retcode"))
        {
            mAccountInfo.setRetcode(jsonObject.getString("retcode"));
        }
        if (jsonObject.has("retmsg"))
        {
            mAccountInfo.setRetmsg(jsonObject.getString("retmsg"));
        }
        if (jsonObject.has("account"))
        {
            mAccountInfo.setAccount(jsonObject.getString("account"));
        }
        return mAccountInfo;
    }

}
