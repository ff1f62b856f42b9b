/*
 * Posts form fields to a caller-given API URL and reads the common reply fields. requestResult
 * parses retcode, retmsg and secondhandid into an ApiResult2. getResult reads only retcode and
 * retmsg into a ResponseResult.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import org.apache.http.message.BasicNameValuePair;
import com.solteto.wozaijinan.data.ResponseResult;
import com.solteto.wozaijinan.data.ApiResult2;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser {

	public static ApiResult2 requestResult(String apiUrl,
			List<NameValuePair> formitems) throws Exception {
		JSONObject jsonObject = null;

		jsonObject = HttpJsonClient.requestJsonPost(apiUrl, formitems);

		return parseResult(jsonObject);
	}

	/**
	 * Each field is set only when its key is present, so a reply with only retcode leaves the
	 * other two unset. A null reply gives an empty ApiResult2, and a JSONException while reading
	 * gives null.
	 */
	private static ApiResult2 parseResult(JSONObject jsonObject) {
		ApiResult2 result = new ApiResult2();
		if (jsonObject != null) {
			try {
				if (jsonObject.has("retcode")) {
					result.setRetCode(jsonObject.getString("retcode"));
				}

				if (jsonObject.has("retmsg")) {
					result.setRetMsg(jsonObject.getString("retmsg"));
				}

				if (jsonObject.has("secondhandid")) {
					result.setSecondhandId(jsonObject.getString("secondhandid"));
				}

			} catch (JSONException e) {
				result = null;
			}

		}

		return result;
	}

	/**
	 * Posts the form to apiUrl and reads retcode and retmsg. A failed request gives null.
	 */
	public static ResponseResult getResult(String apiUrl, List<BasicNameValuePair> formitems) {
		JSONObject jsonObject = HttpJsonClient.requestJsonPost(apiUrl, new ArrayList<NameValuePair>(formitems));
		if (jsonObject == null) {
			return null;
		}
		ResponseResult result = new ResponseResult();
		// optString gives "" for a missing key, so a reply without retcode yields a code of "".
		result.setCode(jsonObject.optString("retcode"));
		result.setMessage(jsonObject.optString("retmsg"));
		return result;
	}

}
