/*
 * Fetches a goods comment list by GET and maps it onto a CommentList. Paging values and the result
 * code are always copied, while the entries, each with an optional ReplyDetail, are filled only
 * when retcode is "1". Missing keys fall back to optString's "" and optInt's 0.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CommentItem2;
import com.solteto.wozaijinan.data.CommentList;
import com.solteto.wozaijinan.data.ReplyDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取回复列表
 * 
 */
public class ReplyListJson
{

    public static CommentList fetchReplyList(JSONObject jsonObject) throws Exception
    {
        // Unlike the other fetchers here there is no catch, so a failed request, which gives null,
        // reaches parseReplyList and throws a NullPointerException out of this method.
        return parseReplyList(HttpJsonClient.requestJsonGet(AppConfig.goodsCommentListApi, jsonObject));
    }

    /**
     * 获取rl列表数据
     * 
     * @param jsonObject
     */
    private static CommentList parseReplyList(JSONObject jsonObject)
    {
        CommentList commentList = new CommentList();
        commentList.setRetcode(jsonObject.optString("retcode"));
        commentList.setRetmsg(jsonObject.optString("retmsg"));
        // start and total default to 0 when absent, e.g. a reply with only retcode gives start 0
        // and total 0.
        commentList.setStart(jsonObject.optInt("start"));
        commentList.setTotal(jsonObject.optInt("total"));
        // For any other retcode setList is not called, so the list stays as the new CommentList
        // left it.
        if ("1".equals(jsonObject.optString("retcode")))
        {
            List<CommentItem2> cList = new ArrayList<CommentItem2>();
            if (jsonObject.has("list"))
            {
                try
                {
                    // A JSONException partway through is swallowed below; cList still holds the
                    // entries parsed before it and is stored.
                    JSONArray proArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < proArray.length(); i++)
                    {
                        JSONObject obj = proArray.getJSONObject(i);
                        CommentItem2 item = new CommentItem2();
                        item.setOrderId(obj.optString("orderId"));
                        item.setMemberId(obj.optString("memberId"));
                        item.setNickName(obj.optString("nickName"));
                        item.setMemberPhoto(obj.optString("memberPhoto"));
                        item.setType(obj.optInt("type"));
                        item.setContent(obj.optString("content"));
                        item.setImages(obj.optString("images"));
                        item.setCreateTime(obj.optString("createTime"));
                        if (obj.has("reply"))
                        {// 标记：如果有回复
                            // optJSONObject returns null when reply is present but not an object,
                            // such as JSON null, so such items get no ReplyDetail.
                            JSONObject replyObject = obj.optJSONObject("reply");
                            if (replyObject != null)
                            {
                                ReplyDetail detail = new ReplyDetail();
                                detail.setId(replyObject.optString("id"));
                                detail.setContent(replyObject.optString("content"));
                                detail.setCreateTime(replyObject.optString("createTime"));
                                item.setReply(detail);
                            }
                        }
                        cList.add(item);
                    }
                }
                catch (JSONException e)
                {

                }
            }
            commentList.setList(cList);
        }
        return commentList;
    }

}
