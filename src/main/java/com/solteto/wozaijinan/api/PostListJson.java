/*
 * Fetches post lists by GET, either the general list or another user's home-page list, and returns
 * the raw reply. parsePostList then turns the reply's "list" array into PostItem objects, each
 * with a UserInfo for the author. Because fetching and parsing are separate steps, the caller can
 * read the reply's own fields before parsing.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @Description: 帖子列表json
 */
public class PostListJson
{

    /**
     * 获取帖子列表数据
     * 
     * @param jsonObject
     * @throws Exception
     */
    public static JSONObject fetchPostList(JSONObject jsonObject) throws Exception
    {
        JSONObject postListObject = null;
        try
        {
            // Both fetchers return null when the request or JSON parsing fails; they differ only
            // in the endpoint.
            postListObject = HttpJsonClient.requestJsonGet(AppConfig.postListApi, jsonObject);
        }
        catch (Exception ex)
        {
        }
        return postListObject;
    }

    /**
     * 获取其他人帖子列表
     * 
     * @param jsonObject
     * @throws Exception
     */
    public static JSONObject fetchOtherPostList(JSONObject jsonObject) throws Exception
    {
        JSONObject postListObject = null;
        try
        {
            postListObject = HttpJsonClient.requestJsonGet(AppConfig.homepagePostListApi,
                jsonObject);
        }
        catch (Exception ex)
        {
        }
        return postListObject;
    }

    /**
     * 解析帖子列表
     * 
     * @param jsonObject
     * @throws Exception
     */
    public static List<PostItem> parsePostList(JSONObject jsonObject) throws Exception
    {

        List<PostItem> list = new ArrayList<PostItem>();
        try
        {
            // A null argument throws here and the catch below returns an empty list; an error on
            // one entry returns the entries before it.
            if (jsonObject.has("list"))
            {
                JSONArray postListArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < postListArray.length(); i++)
                {
                    JSONObject obj = postListArray.getJSONObject(i);
                    PostItem item = new PostItem();
                    UserInfo info = new UserInfo();
                    if (obj.has("id"))
                    {
                        // The list entry's "id" key fills postId, while the detail reply uses
                        // "postid" for the same field.
                        item.setPostId(obj.getString("id"));
                    }

                    if (obj.has("title"))
                    {
                        item.setTitle(obj.getString("title"));
                    }
                    if (obj.has("brief"))
                    {
                        item.setBrief(obj.getString("brief"));
                    }

                    if (obj.has("img"))
                    {
                        info.setImage(obj.getString("img"));
                    }

                    if (obj.has("uid"))
                    {
                        info.setUid(obj.getString("uid"));
                    }
                    if (obj.has("username"))
                    {
                        // The list reply's username goes into the nickname field here, whereas the
                        // comment parser stores username as the user name.
                        info.setNickName(obj.getString("username"));
                    }
                    item.setUser(info);

                    if (obj.has("viewcount"))
                    {
                        item.setViewCount(obj.getString("viewcount"));
                    }
                    if (obj.has("favcount"))
                    {
                        item.setFavCount(obj.getString("favcount"));
                    }

                    if (obj.has("commentcount"))
                    {
                        item.setCommentCount(obj.getString("commentcount"));
                    }
                    if (obj.has("imgs"))
                    {
                        // imgs is stored as one unsplit string, just as the server sends it.
                        item.setImages(obj.getString("imgs"));
                    }
                    if (obj.has("time"))
                    {
                        item.setTime(obj.getString("time"));
                    }

                    // isup and isjinghua are kept as strings; missing keys leave those fields
                    // unset.
                    if (obj.has("isup"))
                    {
                        item.setIsUp(obj.getString("isup"));
                    }
                    if (obj.has("isjinghua"))
                    {
                        item.setIsJinghua(obj.getString("isjinghua"));
                    }
                    // Missing showProfile or source give 0 and "" through optInt and optString, so
                    // these two are set on every item.
                    item.setShowProfile(obj.optInt("showProfile"));
                    item.setSource(obj.optString("source"));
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
