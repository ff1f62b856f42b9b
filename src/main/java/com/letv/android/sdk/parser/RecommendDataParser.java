/*
 * Builds a RecommData from up to three optional sections. Entries in "exchangechannel" become
 * RecommendColumn objects, entries in "exchangefocus" become focus apps, and the "exchange" object
 * supplies a total plus a "data" array of apps. Unlike the other parsers, it calls org.json's has
 * and get methods directly and checks each key before reading it.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.RecommData;
import com.letv.android.sdk.bean.RecommenApp;
import com.letv.android.sdk.bean.RecommendColumn;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendDataParser extends LetvMobileParser<RecommData>{

	@Override
	public RecommData parse(JSONObject json) throws Exception {
		RecommData data=new RecommData();
		if(json.has("exchangechannel")){
			// getJSONArray throws JSONException when the key holds something other than an array,
			// and parse passes that exception on.
			JSONArray columnList=json.getJSONArray("exchangechannel");
			for(int i=0;i<columnList.length();i++){
				RecommendColumn column=new RecommendColumn();
				JSONObject object=columnList.getJSONObject(i);
				if(object.has("name")){
					// A missing key leaves that property of the column unset, but the column is
					// still added.
					column.setName(object.getString("name"));
				}
				if(object.has("exchid")){
					column.setId(object.getString("exchid"));
				}
				data.getColumns().add(column);
			}
		}
		if(json.has("exchangefocus")){
			JSONArray appFocusList=json.getJSONArray("exchangefocus");
			for(int i=0;i<appFocusList.length();i++){
				RecommenApp app=new RecommenApp();
				JSONObject object=appFocusList.getJSONObject(i);
				if(object.has("icon")){
					app.setImgUrl(object.getString("icon"));
				}
				if(object.has("url")){
					// The "url" value goes into setDwonUrl, the same setter the list apps below
					// use.
					app.setDwonUrl(object.getString("url"));
				}
				data.getFocusApps().add(app);
			}
		}
		if(json.has("exchange")){
			JSONObject appListJson=json.getJSONObject("exchange");
			if(appListJson.has("total")){
				data.setTotalNum(appListJson.getInt("total"));
			}
			if(appListJson.has("data")){
				JSONArray appLists=appListJson.getJSONArray("data");
				for(int i=0;i<appLists.length();i++){
					RecommenApp app=new RecommenApp();
					JSONObject object=appLists.getJSONObject(i);
					if(object.has("name")){
						app.setName(object.getString("name"));
					}
					if(object.has("desc")){
						app.setDesc(object.getString("desc"));
					}
					if(object.has("icon")){
						app.setImgUrl(object.getString("icon"));
					}
					if(object.has("url")){
						app.setDwonUrl(object.getString("url"));
					}
					data.getAppList().add(app);
				}
				// For an odd, non-empty count, the last entry is appended again so the count
				// becomes even. For example, 5 entries become 6.
				if(data.getAppList()!=null && data.getAppList().size()>0 && data.getAppList().size()%2!=0){
					// The appended item is the same object as the last entry, not a copy, so a
					// change to one shows in both.
					data.getAppList().add(data.getAppList().get(data.getAppList().size()-1));
				}
				return data;
			}
		}
		return data;
	}
}
