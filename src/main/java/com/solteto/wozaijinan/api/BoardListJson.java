/*
 * Fetches the board list by GET and turns each entry of the reply's "list" array into a Category.
 * As a side effect it stores, in the BaseApplication singleton, the names and ids of entries whose
 * status reads 0. parseBoardList catches every exception itself, so fetchBoardList returns an
 * empty or partly filled list on failure rather than null.
 */
package com.solteto.wozaijinan.api;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 板块列表
 * 
 */
public class BoardListJson
{

    /**
     * 获取板块列表
     * @param jsonObject
     * @throws Exception
     */
    public static List<Category> fetchBoardList(JSONObject jsonObject) throws Exception
    {
        List<Category> list = null;
        try
        {
            // If the request fails, requestJsonGet returns null; parseBoardList then hits a
            // NullPointerException inside its own try and hands back an empty list, so failures do
            // not land in this catch.
            list = parseBoardList(HttpJsonClient.requestJsonGet(AppConfig.postCategoryListApi,
                jsonObject));
        }
        catch (Exception ex)
        {
        }
        return list;
    }

    private static List<Category> parseBoardList(JSONObject jsonObject) throws Exception
    {
        List<Category> list = new ArrayList<Category>();
        try
        {
            if (jsonObject.has("list"))
            {
                JSONArray catArray = jsonObject.getJSONArray("list");
                // menuList and keyList are filled in the same step, so index i of the cached names
                // matches index i of the cached ids.
                List<String> menuList = new ArrayList<String>();
                List<String> keyList = new ArrayList<String>();
                for (int i = 0; i < catArray.length(); i++)
                {
                    JSONObject cat = catArray.getJSONObject(i);
                    Category c = new Category();
                    if (cat.has("id"))
                    {
                        c.setId(cat.getString("id"));
                    }
                    if (cat.has("name"))
                    {
                        c.setName(cat.getString("name"));
                    }
                    if (cat.has("image"))
                    {
                        c.setImage(cat.getString("image"));
                    }
                    if (cat.has("description"))
                    {
                        c.setDescription(cat.getString("description"));
                    }
                    if (cat.has("postNum"))
                    {
                        c.setPostNum(cat.getInt("postNum"));
                    }
                    if (cat.has("commentNum"))
                    {
                        c.setCommentNum(cat.getInt("commentNum"));
                    }
                    if (cat.has("postTitle"))
                    {
                        c.setPostTitle(cat.getString("postTitle"));
                    }
                    if (cat.has("postDigest"))
                    {
                        c.setPostDigest(cat.getString("postDigest"));
                    }

                    if (cat.has("isGood"))
                    {
                        // isGood arrives as a string and the trim check skips blank values, so ""
                        // leaves the field unset while "1" sets 1. A non-numeric value such as
                        // "yes" makes parseInt throw, which ends the whole loop in the outer
                        // catch.
                        String isGood = "" + cat.getString("isGood");
                        if (isGood != null && isGood.trim().length() > 0)
                        {
                            c.setIsGood(Integer.parseInt(isGood));
                        }
                    }

                    if (cat.has("isOfficial"))
                    {
                        String isOfficial = "" + cat.getString("isOfficial");
                        if (isOfficial != null && isOfficial.trim().length() > 0)
                        {
                            c.setIsOfficial(Integer.parseInt(isOfficial));
                        }
                    }

                    // No setStatus call appears in this loop, so the test uses the value the new
                    // Category reports; every parsed entry is still added to the returned list.
                    if (c.getStatus() == 0)
                    {
                        keyList.add(c.getId());
                        menuList.add(c.getName());
                    }
                    list.add(c);
                }
                // 缓存状态为0的板块名称和id
                BaseApplication.getInstance().setCategoryNames(menuList.toArray(new String[0]));
                BaseApplication.getInstance().setCategoryIds(keyList.toArray(new String[0]));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return list;
    }

}
