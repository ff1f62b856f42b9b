/*
 * POSTs the given form pairs to AppConfig.orderCommentBatchApi and returns the JSONObject from
 * HttpJsonClient.requestJsonPost. Any failure is printed and gives null instead of being thrown.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

public class PostFormRequester {

    public static JSONObject postForm(List<NameValuePair> nameValuePairs) throws Exception {
        JSONObject result = null;
        try {
            result = HttpJsonClient.requestJsonPost(AppConfig.orderCommentBatchApi, nameValuePairs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
