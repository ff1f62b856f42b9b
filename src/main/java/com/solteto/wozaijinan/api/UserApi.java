/*
 * Requests account data through HttpJsonClient and maps the JSON replies onto UserInfo.
 * fetchUserInfo refreshes the user cached in BaseApplication by merging the reply into that object
 * and storing it back on success. fetchProfile reads into a fresh object. fetchUserInfoForm posts
 * form pairs and fetchAccountInfo sends JSON by GET, both to AppConfig.userLoginApi, and both
 * parse into a new UserInfo that includes token and uid. sendUserRequest calls
 * AppConfig.userLogoutApi and ignores the reply. Unlike the other API classes, parse errors here
 * reach the caller as exceptions.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class UserApi {

    public static UserInfo fetchUserInfo(JSONObject data) throws Exception {
        return parseLoginUser(HttpJsonClient.requestJsonGet(AppConfig.myInfoApi, data));
    }

    /**
     * The reply is discarded, so the caller gets no result code from this call.
     */
    public static void sendUserRequest(JSONObject data) throws Exception {
        HttpJsonClient.requestJsonGet(AppConfig.userLogoutApi, data);
    }

    /**
     * Works on the cached BaseApplication user object when one exists, so fields set here change
     * that object even before setUserInfo runs, and absent has-guarded keys keep their earlier
     * values instead of being cleared. retcode and retmsg are read with getString, so a reply
     * missing either throws a JSONException to the caller.
     */
    private static UserInfo parseLoginUser(JSONObject json) throws Exception {
        UserInfo myUserInfo = BaseApplication.getInstance().getUserInfo();
        if (myUserInfo == null) {
            myUserInfo = new UserInfo();
        }
        if (json != null) {
            myUserInfo.setRetCode(json.getString("retcode"));
            myUserInfo.setRetMsg(json.getString("retmsg"));
            if ("1".equals(json.getString("retcode"))) {
                // keep the session fields of the cached user
                UserInfo brUser = BaseApplication.getInstance().getUserInfo();
                if (brUser != null) {
                    myUserInfo.setToken(brUser.getToken());
                    myUserInfo.setUid(brUser.getUid());
                    myUserInfo.setRegisterTime(brUser.getCreateTime());
                    myUserInfo.setOriginalVip(brUser.getOriginalVip());
                }
                if (json.has("username")) {
                    myUserInfo.setUsername(json.getString("username"));
                }
                if (json.has("account")) {
                    myUserInfo.setAccount(json.getString("account"));
                }
                if (json.has("tel")) {
                    myUserInfo.setTel(json.getString("tel"));
                }
                if (json.has("img")) {
                    myUserInfo.setAvatar(json.getString("img"));
                }
                if (json.has("gender")) {
                    myUserInfo.setGender(json.getString("gender"));
                }
                if (json.has("level")) {
                    myUserInfo.setLevel(json.getInt("level"));
                }
                // Fields read with optString or optInt are always overwritten, with an empty
                // string or 0 when the key is absent. This differs from the has-guarded fields,
                // which keep their old values on the reused object.
                myUserInfo.setBalance(json.optString("balance"));
                myUserInfo.setConsortium(json.optInt("isConsortium"));
                if (json.has("coin")) {
                    myUserInfo.setCoin(json.getString("coin"));
                }
                if (json.has("authstatus")) {
                    myUserInfo.setAuthStatus(json.getString("authstatus"));
                }
                if (json.has("shopid")) {
                    myUserInfo.setShopId(json.getString("shopid"));
                }
                myUserInfo.setEditable(json.optInt("isEditable"));
                if (json.has("addr")) {
                    myUserInfo.setAddress(json.getString("addr"));
                }
                if (json.has("msgcount")) {
                    myUserInfo.setMsgCount(json.getString("msgcount"));
                }
                myUserInfo.setNotifyCount(json.optInt("notifycount"));
                if (json.has("leavemsgcount")) {
                    myUserInfo.setLeaveMsgCount(json.getString("leavemsgcount"));
                }
                if (json.has("favcount")) {
                    myUserInfo.setFavCount(json.getString("favcount"));
                }
                if (json.has("followcount")) {
                    myUserInfo.setFollowCount(json.getString("followcount"));
                }
                if (json.has("particount")) {
                    myUserInfo.setParticipateCount(json.getString("particount"));
                }
                if (json.has("ordercount")) {
                    myUserInfo.setOrderCountText(json.getString("ordercount"));
                }
                if (json.has("adstockcount")) {
                    myUserInfo.setAdStockCount(json.getString("adstockcount"));
                }
                if (json.has("merstockcount")) {
                    myUserInfo.setMerStockCount(json.getString("merstockcount"));
                }
                if (json.has("goodleavemsgcount")) {
                    myUserInfo.setGoodLeaveMsgCount(json.getString("goodleavemsgcount"));
                }
                if (json.has("skillMsgCount")) {
                    myUserInfo.setSkillMsgCount(json.getString("skillMsgCount"));
                }
                if (json.has("demandMsgCount")) {
                    myUserInfo.setDemandMsgCount(json.getString("demandMsgCount"));
                }
                myUserInfo.setOrderCount(json.optInt("orderCount"));
                myUserInfo.setCouponCount(json.optInt("couponCount"));
                myUserInfo.setCommentReplyCount(json.optInt("commentReplycount"));
                myUserInfo.setAid(json.optString("aid"));
                // Only a reply with retcode "1" is stored back as the cached user. On any other
                // retcode, the object is returned with only retcode and retmsg changed.
                BaseApplication.getInstance().setUserInfo(myUserInfo);
            }
        } else {
            // A null reply returns null and does not replace the cached user.
            myUserInfo = null;
        }
        return myUserInfo;
    }
    
    public static UserInfo fetchProfile(JSONObject data) throws Exception {
        return parseProfile(HttpJsonClient.requestJsonGet(AppConfig.userInfoApi, data));
    }
    
    /**
     * Always builds a fresh UserInfo and leaves the cache alone. It returns null both for a null
     * reply and for any retcode other than "1", so the caller never sees retmsg. A missing retcode
     * throws. Here uid is stored through setUserId, not setUid.
     */
    private static UserInfo parseProfile(JSONObject json) throws Exception {
        UserInfo user = new UserInfo();
        if (json != null) {
            String retCode = json.getString("retcode");
            if ("1".equals(retCode)) {
                if (json.has("uid")) {
                    user.setUserId(json.getString("uid"));
                }
                if (json.has("username")) {
                    user.setUsername(json.getString("username"));
                }
                if (json.has("tel")) {
                    user.setTel(json.getString("tel"));
                }
                if (json.has("img")) {
                    user.setAvatar(json.getString("img"));
                }
                if (json.has("gender")) {
                    user.setGender(json.getString("gender"));
                }
                if (json.has("level")) {
                    user.setLevel(json.getInt("level"));
                }
                if (json.has("shopid")) {
                    user.setShopId(json.getString("shopid"));
                }
                if (json.has("addr")) {
                    user.setAddress(json.getString("addr"));
                }
            } else {
                user = null;
            }
		} else {
			user = null;
		}
		return user;
	}

    public static UserInfo fetchUserInfoForm(List<NameValuePair> data) throws Exception {
        return parseAccountInfo(HttpJsonClient.requestJsonPost(AppConfig.userLoginApi, data));
    }

    public static UserInfo fetchAccountInfo(JSONObject data) throws Exception {
        return parseAccountInfo(HttpJsonClient.requestJsonGet(AppConfig.userLoginApi, data));
    }
    
    /**
     * Unlike parseProfile, a retcode other than "1" still returns a UserInfo carrying retcode and
     * retmsg, so the caller can read them. The other fields are read only on "1", and a missing
     * retcode or retmsg throws.
     */
    private static UserInfo parseAccountInfo(JSONObject json) throws Exception {
        UserInfo user = new UserInfo();
        if (json != null) {
            String retCode = json.getString("retcode");
            user.setRetCode(retCode);
            user.setRetMsg(json.getString("retmsg"));
            if ("1".equals(retCode)) {
                if (json.has("uid")) {
                    user.setUid(json.getString("uid"));
                }
                if (json.has("username")) {
                    user.setUsername(json.getString("username"));
                }
                if (json.has("account")) {
                    user.setAccount(json.getString("account"));
                }
                if (json.has("img")) {
                    user.setAvatar(json.getString("img"));
                }
                if (json.has("gender")) {
                    user.setGender(json.getString("gender"));
                }
                if (json.has("level")) {
                    user.setLevel(json.getInt("level"));
                }
                user.setBalance(json.optString("balance"));
                if (json.has("coin")) {
                    user.setCoin(json.getString("coin"));
                }
                if (json.has("authstatus")) {
                    user.setAuthStatus(json.getString("authstatus"));
                }
                if (json.has("shopid")) {
                    user.setShopId(json.getString("shopid"));
                }
                if (json.has("shopname")) {
                    user.setShopName(json.getString("shopname"));
                }
                if (json.has("msgcount")) {
                    user.setMsgCount(json.getString("msgcount"));
                }
                if (json.has("favcount")) {
                    user.setFavCount(json.getString("favcount"));
                }
                if (json.has("followcount")) {
                    user.setFollowCount(json.getString("followcount"));
                }
                if (json.has("particount")) {
                    user.setParticipateCount(json.getString("particount"));
                }
                if (json.has("ordercount")) {
                    user.setOrderCountText(json.getString("ordercount"));
                }
                if (json.has("adstockcount")) {
                    user.setAdStockCount(json.getString("adstockcount"));
                }
                if (json.has("merstockcount")) {
                    user.setMerStockCount(json.getString("merstockcount"));
                }
                // token is read only here; parseLoginUser takes it from the cached user instead of
                // from its own reply.
                if (json.has("token")) {
                    user.setToken(json.getString("token"));
                }
                if (json.has("originalvip")) {
                    user.setOriginalVip(json.getString("originalvip"));
                }
                if (json.has("retcode")) {
                    user.setRetCode(json.getString("retcode"));
                }
                if (json.has("skillid")) {
                    user.setSkillId(json.getString("skillid"));
                }
                // These opt fields are always set, defaulting to an empty string or 0 when the key
                // is absent.
                user.setCreateTime(json.optString("createTime"));
                user.setOrderCount(json.optInt("orderCount"));
                user.setCouponCount(json.optInt("couponCount"));
                user.setImId(json.optString("imid"));
            }
		} else {
			user = null;
		}
		return user;
	}
}
