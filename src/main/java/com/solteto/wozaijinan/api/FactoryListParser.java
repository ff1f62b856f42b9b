/*
 * Sends a GET to AppConfig.convenienceListApi, logs the parameters and the reply, and maps the
 * reply into a FactoryListResult made of paging fields, currentTime and a list of
 * FactoryBusinessData. parseFactoryList reads each entry with opt getters, so missing entry fields
 * get defaults instead of errors.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import com.solteto.wozaijinan.data.BaseBusinessData;
import com.solteto.wozaijinan.data.FactoryBusinessData;
import com.solteto.wozaijinan.data.FactoryListResult;
import com.solteto.wozaijinan.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FactoryListParser {
    public static FactoryListResult fetchFactoryList(JSONObject jsonParams) throws Exception {
        JSONObject result = null;
        FactoryListResult list = null;

        try {
            // Any failure in the request, in logging or in parsing is printed and makes the method
            // return null.
            result = HttpJsonClient.requestJsonGet(AppConfig.convenienceListApi, jsonParams);
            Log.d("factory", "parameter" + jsonParams.toString());
            // toString on a null reply throws here. A null reply therefore never reaches
            // parseFactoryList and ends in a null return.
            Log.d("factory", "result" + result.toString());

            list = parseFactoryList(result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    private static FactoryListResult parseFactoryList(JSONObject result) throws Exception {

        List<BaseBusinessData> itemLists;
        FactoryListResult list = new FactoryListResult();
        // 返回码
        try {
            // get returns the raw value, so only the string "1" takes this branch; a numeric 1 or
            // any other code goes to the else branch. A missing retcode throws into the catch, and
            // the result is returned with nothing set.
            if ("1".equals(result.get("retcode"))) {
                list.setRetcode(result.getString("retcode"));
                list.setRetmsg(result.getString("retmsg"));
                list.setStart(result.optInt("start"));

                list.setTotal(result.optInt("total"));
                list.setCurrentTime(result.optString("currentTime"));
                itemLists = new ArrayList<BaseBusinessData>();

                // optJSONArray gives null when "list" is missing or not an array. The loop then
                // throws, the catch prints it, and the result keeps its header fields but has no
                // list.
                JSONArray array = result.optJSONArray("list");
                JSONObject jsonObject = null;
                FactoryBusinessData item;
                for (int i = 0; i < array.length(); i++) {
                    jsonObject = array.getJSONObject(i);
                    item = new FactoryBusinessData();

                    // opt getters turn missing entry fields into an empty string or 0.
                    item.setId(jsonObject.optString("id"));
                    item.setTitle(jsonObject.optString("title"));
                    item.setCoverImage(jsonObject.optString("coverImage"));
                    item.setPrice(jsonObject.optString("price"));
                    item.setAmount(jsonObject.optInt("amount"));
                    item.setRestNum(jsonObject.optInt("restNum"));
                    item.setBeginTime(jsonObject.optString("beginTime"));
                    item.setEndTime(jsonObject.optString("endTime"));
                    item.setType(jsonObject.optInt("type"));
                    item.setSaleNumPhony(jsonObject.optInt("saleNumPhony"));
                    itemLists.add(item);
                }
                list.setList(itemLists);
            } else {
                list.setRetcode(result.getString("retcode"));
                list.setRetmsg(result.getString("retmsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
