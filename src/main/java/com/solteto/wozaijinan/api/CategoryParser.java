/*
 * Sends a GET with the caller's parameters to AppConfig.cityListApi and turns the JSON reply into
 * an AreaResult that holds a list of AreaItem entries, each with a cid and a name. fetchCategories
 * does the request and then hands the reply to parseCategories.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AreaItem;
import com.solteto.wozaijinan.data.AreaResult;

/**
 * @category 分类接口
 * 
 */
public class CategoryParser {

    public static AreaResult fetchCategories(JSONObject jsonParams) throws Exception {
        JSONObject result = null;
        AreaResult list = null;
        try {
            String apiUrl = AppConfig.cityListApi;
            result = HttpJsonClient.requestJsonGet(apiUrl, jsonParams);
            // A failure in the request, or a non-JSON exception during parsing, is printed and
            // leaves list null. Callers get null instead of an exception, even though the method
            // declares throws.
            list = parseCategories(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static AreaResult parseCategories(JSONObject result) {

        // A null reply skips the block below and returns this AreaResult with no code, message or
        // list set.
        AreaResult list = new AreaResult();

        if (result != null) {
            JSONObject jsonObject = null;
            JSONArray responseArray = null;
            AreaItem item = null;

            try {

                // 返回码
                list.setRetcode(result.optString("retcode"));
                // 信息
                list.setRetmsg(result.optString("retmsg"));

                // optString turns a numeric 1 into "1", so both forms match. Any other or missing
                // code returns only the code and message, with no list.
                if ("1".equals(result.optString("retcode"))) {
                    if (result.has("list")) {
                        // getJSONArray throws if "list" is not an array. The catch then prints the
                        // error, and the already-set retcode and retmsg are kept.
                        responseArray = result.getJSONArray("list");
                        List<AreaItem> items = new ArrayList<AreaItem>();

                        // 分类列表
                        for (int i = 0; i < responseArray.length(); i++) {

                            jsonObject = responseArray.getJSONObject(i);

                            item = new AreaItem();

                            // 分类Id
                            item.setCid(jsonObject.optString("cid"));

                            // 分类名称
                            item.setName(jsonObject.optString("name"));

                            items.add(item);
                        }
                        list.setList(items);
                    }

                } else {
                    list.setRetcode(result.optString("retcode"));
                    list.setRetmsg(result.optString("retmsg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
