/*
 * Fetches a user's profile and activity feed with a GET to the dynamic-list endpoint and maps the
 * reply into a UserInfo2 holding a list of FeedItem objects. fetchUserInfo passes the reply
 * straight to parseUserInfo, which copies the profile keys first and builds the feed only when
 * retcode is "1". A null reply gives null, while a parsing error is printed and the partly filled
 * user is still returned.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.data.UserInfo2;

/*
 * 用户个人动态数据请求类;
 */
public class UserInfoApi {
	/**
	 * 获取用户个人动态数据
	 * @param args 获取用户动态请求参数
	 * @return 用户个人动态数据对象
	 */
	public static UserInfo2 fetchUserInfo(JSONObject args) {
		return parseUserInfo(HttpJsonClient.requestJsonGet(AppConfig.taDynamicListApi, args));
	}
	
	/**
	 * 解析用户个人动态数据
	 * @param jsonObject 用户个人动态json 对象
	 * @return 用户个人动态数据
	 */
	private static UserInfo2 parseUserInfo(JSONObject jsonObject) {
		UserInfo2 user = new UserInfo2();
		
		if (jsonObject != null) {
			try {
				// retcode starts empty, so a reply without it skips the feed section below.
				String retcode ="";

				if(jsonObject.has("retcode")){
					retcode = jsonObject.getString("retcode");
					user.setCode( retcode);
				}
				if(jsonObject.has("retmsg")){
					user.setMessage( jsonObject.getString("retmsg"));
				}
				if(jsonObject.has("uid")){
					user.setUid( jsonObject.getString("uid"));
				}				
				if(jsonObject.has("username")){
					user.setUsername( jsonObject.getString("username"));
				}
				
				if(jsonObject.has("img")){
					user.setImg( jsonObject.getString("img"));
				}
				if(jsonObject.has("authstatus")){
					user.setAuthStatus( jsonObject.getString("authstatus"));
				}

				if(jsonObject.has("account")){
					user.setAccount( jsonObject.getString("account"));
				}

				if(jsonObject.has("level")){
					user.setLevel( jsonObject.getString("level"));
				}

				if(jsonObject.has("gender")){
					user.setGender( jsonObject.getString("gender"));
				}

				if(jsonObject.has("shopid")){
					user.setShopId( jsonObject.getString("shopid"));
				}

				if(jsonObject.has("shopid")){
					user.setShopId( jsonObject.getString("shopid"));
				}

				if(jsonObject.has("skillid")){
					user.setSkillId( jsonObject.getString("skillid"));
				}

				// optInt turns a non-numeric pagecount into 0 instead of throwing.
				if(jsonObject.has("pagecount")){
					user.setPageCount(jsonObject.optInt("pagecount"));
				}

				if(jsonObject.has("isfriend")){
					user.setIsFriend( jsonObject.getString("isfriend"));
				}

				if(jsonObject.has("originalvip")){
					user.setOriginalVip( jsonObject.getString("originalvip"));
				}
				user.setImid(jsonObject.optString("imid"));

				String content ="";
				// The feed is read only when retcode is the string "1"; getString also gives "1"
				// for a numeric 1, so both forms load it.
				if("1".equals(retcode)){
					if(jsonObject.has("list")){
						// getString returns the array's JSON text, which is parsed again below
						// into a JSONArray.
						content = jsonObject.getString("list");
					}
					if(!"".equals(content) || !"[]".equals(content)){
						List<FeedItem> listItems = new ArrayList<FeedItem>();
						// When retcode is "1" but list is absent, content is empty and this
						// constructor throws; the catch leaves the user with its profile fields
						// but no feed list.
						JSONArray listArray = new JSONArray(content);
						// An empty array still sets an empty feed list, so a successful reply with
						// no entries gives a non-null list.
						if(listArray.length()>0){
							int length = listArray.length();
							for(int i = 0; i<length;i++){
								JSONObject item = listArray.getJSONObject(i);
								FeedItem feedItem = new FeedItem();
								if(item.has("id")){
									feedItem.setId( item.getString("id"));
								}
								if(item.has("memberid")){
									feedItem.setMemberId( item.getString("memberid"));
								}
								if(item.has("type")){
									feedItem.setType( item.getString("type"));
								}
								if(item.has("entityid")){
									feedItem.setEntityId( item.getString("entityid"));
								}
								if(item.has("title")){
									feedItem.setTitle( item.getString("title"));
								}
								if(item.has("summary")){
									feedItem.setSummary( item.getString("summary"));
								}
								if(item.has("pic")){
									feedItem.setPic( item.getString("pic"));
								}
								if(item.has("createtime")){
									feedItem.setCreateTime( item.getString("createtime"));
								}
								if(item.has("updatetime")){
									feedItem.setUpdateTime( item.getString("updatetime"));
								}
								listItems.add(feedItem);
							}
						}
						user.setFeedList(listItems);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			user = null;
		}

		return user;
	}
}
