/*
 * Fetches a comment page by GET and, as a separate step, turns its "list" array into CommentItem
 * objects, each holding a UserInfo for the commenter. fetchCommentPage returns the raw JSONObject,
 * so the caller can read other reply fields before passing the same object to parseCommentList.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentItem;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description: 评论列表
 */
public class CommentListJson
{

    /**
     * 获取评论页面列表
     * @param jsonObject
     * @throws Exception
     */

    public static JSONObject fetchCommentPage(JSONObject jsonObject) throws Exception
    {
        JSONObject commentObject = null;
        try
        {
            // Returns null when the request or JSON parsing fails, since requestJsonGet catches
            // everything itself.
            commentObject = HttpJsonClient.requestJsonGet(AppConfig.postCommentApi, jsonObject);
        }
        catch (Exception ex)
        {
        }

        return commentObject;
    }

    /**
     * 解析评论列表
     * 
     * @param jsonObject
     * @throws Exception
     */
    public static List<CommentItem> parseCommentList(JSONObject jsonObject) throws Exception
    {
        List<CommentItem> list = new ArrayList<CommentItem>();
        try
        {
            // A null argument throws a NullPointerException here, which the catch below turns into
            // an empty list; an error partway through returns the comments parsed before it.
            if (jsonObject.has("list"))
            {
                JSONArray commentListArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < commentListArray.length(); i++)
                {
                    JSONObject obj = commentListArray.getJSONObject(i);
                    CommentItem item = new CommentItem();
                    if (obj.has("id"))
                    {
                        item.setId(obj.getString("id"));
                    }
                    if (obj.has("content"))
                    {
                        item.setContent(obj.getString("content"));
                    }
                    if (obj.has("time"))
                    {
                        item.setTime(obj.getString("time"));
                    }
                    // optInt gives 0 when floor is absent or not numeric, so a comment without a
                    // floor shows as floor 0.
                    item.setFloor(obj.optInt("floor"));
                    // A UserInfo is attached to every item even when username, img and uid are all
                    // missing.
                    UserInfo info = new UserInfo();
                    if (obj.has("username"))
                    {
                        info.setUserName(obj.getString("username"));
                    }
                    if (obj.has("img"))
                    {
                        info.setImage(obj.getString("img"));
                    }

                    if (obj.has("uid"))
                    {
                        info.setUid(obj.getString("uid"));
                    }

                    item.setUser(info);
                    list.add(item);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return list;
    }

}
