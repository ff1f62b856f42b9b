/*
 * Fetches a paged list of users from AppConfig.topicUpListApi and turns the JSON reply into a
 * MemberList with start and total paging numbers and ZanUser entries. fetchMemberList only chains
 * the request to parseMemberList, which is public and can also parse a reply obtained elsewhere. A
 * null reply gives null, and a type error partway through leaves later fields unset but still
 * returns the object.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.MemberList;
import com.solteto.wozaijinan.data.ZanUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberListApi {

    public static MemberList fetchMemberList(JSONObject data) throws Exception {
        return parseMemberList(HttpJsonClient.requestJsonGet(AppConfig.topicUpListApi, data));
    }

    public static MemberList parseMemberList(JSONObject json) throws Exception {
        MemberList memberList = new MemberList();
        if (json != null) {
            // Errors are printed and swallowed here rather than thrown. For example, a non-numeric
            // "total" stops parsing before the list is read.
            try {
                if (json.has("retcode")) {
                    memberList.setRetCode(json.getString("retcode"));
                }
                if (json.has("retmsg")) {
                    memberList.setRetMsg(json.getString("retmsg"));
                }
                if (json.has("start")) {
                    memberList.setStart(json.getInt("start"));
                }
                if (json.has("total")) {
                    memberList.setTotal(json.getInt("total"));
                }
                if(json.has("list")){
                    JSONArray array = json.getJSONArray("list");
                    List<ZanUser> members = new ArrayList<ZanUser>();
                    // Users are collected in a local list and attached only after the loop, so an
                    // element that is not an object leaves the members unset rather than partial.
                    for(int i = 0; i < array.length(); i++){
                        ZanUser user = new ZanUser();
                        JSONObject object = array.getJSONObject(i);
                        if(object.has("id")){
                            user.setId(object.getString("id"));
                        }
                        if(object.has("uid")){
                            user.setUid(object.getString("uid"));
                        }
                        if(object.has("nickname")){
                            user.setNickname(object.getString("nickname"));
                        }
                        if(object.has("photo")){
                            user.setPhoto(object.getString("photo"));
                        }
                        if(object.has("createtime")){
                            user.setCreateTime(object.getString("createtime"));
                        }
                        members.add(user);
                    }
                    memberList.setMembers(members);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only a null reply yields null; a reply with none of the keys yields an empty
            // MemberList.
            memberList = null;
        }
        return memberList;
    }
}
