/*
 * Sends a GET to the URL the caller passes and copies only retcode and retmsg into an ApiResult2.
 * The ApiResult2 is created before the request and returned in every case, so a failed request or
 * a null reply gives an object with the fields unset instead of null.
 */
package com.solteto.wozaijinan.api;

import org.json.JSONObject;

import com.solteto.wozaijinan.data.ApiResult2;

/**
 * @category 状态码
 * 
 */
public class ResultStatusParser {
    public static ApiResult2 fetchResultStatus(String url, JSONObject params) {
        JSONObject result = null;
        ApiResult2 resultStatus = new ApiResult2();

        try {
            result = HttpJsonClient.requestJsonGet(url, params);

            if (result != null) {

                if (result.has("retcode")) {
                    resultStatus.setRetcode(result.getString("retcode"));
                }

                if (result.has("retmsg")) {
                    resultStatus.setRetmsg(result.getString("retmsg"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultStatus;
    }
}
