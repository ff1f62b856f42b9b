/*
 * Requests a list of service providers and maps the reply into a ServiceListResult with paging
 * fields, a radius and one ServiceItem per entry. fetchServiceList sends the GET and passes a
 * non-null reply to parseServiceList. Any failure there leads to null.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ServiceListResult;

/*
 * 服务列表数据请求类;
 */
public class ServiceListApi {
	
	private static final String TAG = "JsonServicesList";
	
	/**
	 *  获取服务商列表数据
	 * @param args 请求参数
	 * @return 服务商列表数据对象
	 * @throws Exception
	 */
	public static ServiceListResult fetchServiceList(JSONObject args) throws Exception {
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.convenienceListApi, args);

			if (null != jsonObject) {
				return parseServiceList(jsonObject);
			}
		} catch (final Exception e) {
		}

		return null;
	}
	
	/**
	 *  解析服务商列表
	 * @param jsonObject 服务商列表 Json对象
	 * @return 服务商列表数据对象
	 * @throws Exception
	 */
	public static ServiceListResult parseServiceList(JSONObject jsonObject)throws Exception{
		ServiceListResult result = new ServiceListResult();
		List<ServiceItem> items = new ArrayList<ServiceItem>();
		
		if( null != jsonObject ){
			try{
				// retcode, retmsg and list are required: getString and getJSONArray throw when
				// they are absent, and the catch then logs the message and returns null; start,
				// total and radius are optional.
				result.setRetcode(jsonObject.getString( "retcode" ) );
				result.setRetmsg(jsonObject.getString( "retmsg" ) );
				if( jsonObject.has("start") ) result.setStart( jsonObject.getInt( "start" ) );
				if( jsonObject.has("total")) result.setTotal( jsonObject.getInt( "total" ) );
				// getString also accepts a numeric radius, storing 500 as "500".
				if( jsonObject.has("radius")) result.setRadius( jsonObject.getString( "radius" ) );
				
				JSONArray serviceList = jsonObject.getJSONArray( "list" );
				for( int i=0;i<serviceList.length();i++ ){
					JSONObject serviceObj =serviceList.getJSONObject( i );
					ServiceItem item = new ServiceItem();
					// id is required for each item, so one entry without id discards the whole
					// result; lat and lon fall back to NaN and telCount to an empty string.
					item.setId(serviceObj.getString("id"));
					if( serviceObj.has("title")) item.setName(serviceObj.getString("title"));
					if( serviceObj.has("img") ) item.setImg(serviceObj.getString("img"));
					if( serviceObj.has("tel") ) item.setTel(serviceObj.getString("tel"));
					if( serviceObj.has("addr") )  item.setAddr(serviceObj.getString("addr"));
					if( serviceObj.has("type") )  item.setType(serviceObj.getString("type"));
					if( serviceObj.has("distance") ) item.setDistance(serviceObj.getString("distance"));
                    item.setLat(serviceObj.optDouble("lat"));
                    item.setLon(serviceObj.optDouble("lon"));
					item.setTelCount(serviceObj.optString("telCount"));
					items.add(item);
				}
				
				result.setList(items);
			} catch (Exception e){
				Log.e("JsonServicesList", "" + e.getMessage() );
				result = null;
			}
		}else{
			result = null;
		}
		
		return result;
	}

}
