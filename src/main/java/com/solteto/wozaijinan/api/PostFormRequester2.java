/*
 * POSTs the given form pairs to AppConfig.logicOrderReceivingConfirmApi and returns the resulting
 * JSONObject. Any failure is discarded without output and gives null.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class PostFormRequester2 {
    public static JSONObject postForm(List<NameValuePair> nameValuePairs) throws Exception {
        JSONObject result = null;
        try {
            result = HttpJsonClient.requestJsonPost(AppConfig.logicOrderReceivingConfirmApi, nameValuePairs);
        } catch (Exception e) {
        }
        return result;
    }
}
