/*
 * Sends register-related GET requests and maps their replies. requestRegister calls changePwdApi
 * and yields an ApiResult2 with retcode and retmsg. requestEmailRegister calls userRegisterApi and
 * yields a RegisterResult that also carries the email. Both log any request or parse failure and
 * return null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ApiResult2;
import com.solteto.wozaijinan.data.RegisterResult;

import org.json.JSONObject;

public class RegisterParser {

	/**
	 * 请求注册接口并解析结果，出错时返回null
	 */
	public static ApiResult2 requestRegister(JSONObject param)
			throws Exception {
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(
					AppConfig.changePwdApi, param);
			// A null reply makes parseRegister throw, and the catch logs it and turns it into
			// null.
			return parseRegister(jsonObject);
		} catch (Exception e) {
			Log.e("RegJson", ""+e.getMessage());
		}
		return null;
	}

	/**
	 * 解析注册结果
	 */
	private static ApiResult2 parseRegister(JSONObject jsonObject)
			throws Exception {
		ApiResult2 apiResult = new ApiResult2();

		// Keys missing from the reply leave the fields unset rather than failing.
		if (jsonObject.has("retcode")) {
			apiResult.setRetcode(jsonObject.getString("retcode"));
		}

		if (jsonObject.has("retmsg")) {
			apiResult.setRetmsg(jsonObject.getString("retmsg"));
		}

		return apiResult;
	}

	/**
	 * 请求邮箱注册接口并解析结果，出错时返回null
	 */
	public static RegisterResult requestEmailRegister(JSONObject param)
			throws Exception {
		RegisterResult result;
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.userRegisterApi,	param);
			result = parseEmailRegister(jsonObject);
		} catch (Exception e) {
			Log.e("RegJson", ""+e.getMessage());
			result = null;
		}
		return result;
	}
	/**
	 * 解析邮箱
	 */
	private static RegisterResult parseEmailRegister(JSONObject jsonObject) throws Exception {
		RegisterResult result = new RegisterResult();

		// Follows the same pattern as parseRegister plus the email key. A null reply throws to the
		// caller, which returns null.
		if (jsonObject.has("retcode"))
			result.setRetcode(jsonObject.getString("retcode"));
		if (jsonObject.has("retmsg"))
			result.setRetmsg(jsonObject.getString("retmsg"));
		if (jsonObject.has("email"))
			result.setEmail(jsonObject.getString("email"));
		return result;
	}

}
