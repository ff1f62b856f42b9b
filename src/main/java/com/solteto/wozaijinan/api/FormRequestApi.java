/*
 * Posts form name-value pairs to the share-success endpoint and returns the JSON reply; any
 * exception is swallowed and null is returned instead.
 */
package com.solteto.wozaijinan.api;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/*
 * 表单提交数据请求类;
 */
public class FormRequestApi {

	public static JSONObject postForm(List<NameValuePair> nameValuePairs)throws Exception {
		try {
			return HttpJsonClient.requestJsonPost(AppConfig.shareSuccApi, nameValuePairs);
		} catch (final Exception e) {
		}
		
		return null;
	}
	
}
