/*
 * Sends a POST of name-value pairs to authorizeApi and returns the reply as JSON, or null when the
 * request fails.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JsonPoster {
    public static JSONObject postRequest(List<NameValuePair> param) throws Exception {
        try {
            return HttpJsonClient.requestJsonPost(AppConfig.authorizeApi, param);
        } catch (Exception e) {
        }
        return null;
    }
}
