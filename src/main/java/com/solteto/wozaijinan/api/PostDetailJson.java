/*
 * Fetches one post's detail by GET and maps the flat reply object onto a PostItem. Post counters
 * and URLs go on the PostItem and the author goes into a UserInfo. The body text goes into a
 * CommentItem that holds that UserInfo and is stored as the post's content item. Body fields are
 * read only when retcode is "1"; a null reply or any parse error gives null instead of a PostItem.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentItem;
import com.solteto.wozaijinan.data.PostItem;
import com.solteto.wozaijinan.data.UserInfo;

import org.json.JSONObject;

/**
 * 
 * @Description: 帖子详情json
 */
public class PostDetailJson
{

    /**
     * 获取帖子正文详情页面
     * @param jsonObject
     * @throws Exception
     */
    public static PostItem fetchPostDetail(JSONObject jsonObject) throws Exception
    {
        PostItem postItem = null;
        try
        {
            // parsePostDetail checks for null itself, so a failed request yields null here without
            // reaching the catch.
            postItem = parsePostDetail(HttpJsonClient.requestJsonGet(AppConfig.postDetailApi,
                jsonObject));
        }
        catch (Exception ex)
        {
        }

        return postItem;
    }

    /**
     * 解析帖子正文基本信息
     * 
     * @param jsonObject
     * @throws Exception
     */
    private static PostItem parsePostDetail(JSONObject jsonObject) throws Exception
    {
        // These three objects are built up front and only linked together when retcode is "1".
        PostItem postItem = new PostItem();
        CommentItem commentItem = new CommentItem();
        UserInfo userInfo = new UserInfo();
        if (jsonObject != null)
        {
            try
            {
                if (jsonObject.has("retcode"))
                {
                    postItem.setRetcode(jsonObject.getString("retcode"));
                }
                if (jsonObject.has("retmsg"))
                {
                    postItem.setRetmsg(jsonObject.getString("retmsg"));
                }
                // Any other retcode, or none, returns a PostItem carrying just retcode and retmsg,
                // with no author or content.
                if ("1".equals(postItem.getRetcode()))
                {
                    // postid is read without a has() check, so a success reply lacking it throws
                    // JSONException and the whole result becomes null.
                    postItem.setPostId(jsonObject.getString("postid"));
                    if (jsonObject.has("title"))
                    {
                        postItem.setTitle(jsonObject.getString("title"));
                    }
                    if (jsonObject.has("viewcount"))
                    {
                        // Counters are kept as strings exactly as the server sends them.
                        postItem.setViewCount(jsonObject.getString("viewcount"));
                    }
                    if (jsonObject.has("favcount"))
                    {
                        postItem.setFavCount(jsonObject.getString("favcount"));
                    }
                    if (jsonObject.has("upcount"))
                    {
                        postItem.setUpCount(jsonObject.getString("upcount"));
                    }
                    if (jsonObject.has("downcount"))
                    {
                        postItem.setDownCount(jsonObject.getString("downcount"));
                    }

                    if (jsonObject.has("commentcount"))
                    {
                        postItem.setCommentCount(jsonObject.getString("commentcount"));
                    }

                    if (jsonObject.has("staticurl"))
                    {
                        postItem.setStaticUrl(jsonObject.getString("staticurl"));
                    }

                    if (jsonObject.has("uid"))
                    {
                        userInfo.setUid(jsonObject.getString("uid"));
                    }

                    if (jsonObject.has("username"))
                    {
                        userInfo.setUserName(jsonObject.getString("username"));
                    }

                    if (jsonObject.has("img"))
                    {
                        userInfo.setImage(jsonObject.getString("img"));
                    }

                    if (jsonObject.has("gender"))
                    {
                        userInfo.setGender(jsonObject.getString("gender"));
                    }

                    if (jsonObject.has("level"))
                    {
                        // getInt throws when level is present but not numeric, which also discards
                        // the whole PostItem.
                        userInfo.setLevel(jsonObject.getInt("level"));
                    }
                    // optString gives "" when originalvip is absent, so this field is set on every
                    // successful parse.
                    userInfo.setOriginalVip(jsonObject.optString("originalvip"));
                    if (jsonObject.has("shopid"))
                    {
                        userInfo.setShopId(jsonObject.getString("shopid"));
                    }
                    commentItem.setUser(userInfo);

                    if (jsonObject.has("content"))
                    {
                        commentItem.setContent(jsonObject.getString("content"));
                    }
                    postItem.setContentItem(commentItem);

                    if (jsonObject.has("createtime"))
                    {
                        postItem.setCreateTime(jsonObject.getString("createtime"));
                    }
                    // optInt and optString default to 0 and "" when showProfile or source is
                    // missing.
                    postItem.setShowProfile(jsonObject.optInt("showProfile"));
                    postItem.setSource(jsonObject.optString("source"));
                }
            }
            catch (Exception ex)
            {
                Log.e("parsejson---->", ex.getMessage() + "");
                // A parse error drops the partly filled item, so the caller gets null rather than
                // a post with only the fields set before the error.
                postItem = null;
            }

        }
        else
        {
            postItem = null;
        }
        return postItem;
    }

}
