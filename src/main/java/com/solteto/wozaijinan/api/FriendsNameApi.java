/*
 * Posts the new remark name pairs to the friend-remarks update endpoint and returns the JSON
 * reply; on failure the exception message is logged under "UpdateFriendsName" and null is
 * returned.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;

/*
 * 修改好友备注名请求类;
 */
public class FriendsNameApi {

	public static JSONObject updateFriendsName( List<NameValuePair> nameValuePairs ) throws Exception {
		
		try {
			return HttpJsonClient.requestJsonPost(AppConfig.friendRemarksUpdateApi, nameValuePairs );
		} catch ( Exception e ) {
			Log.e("UpdateFriendsName", "" + e.getMessage() );
		} 
		
		return null;
	}
	
}
