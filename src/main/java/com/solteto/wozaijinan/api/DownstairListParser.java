/*
 * Sends a GET to AppConfig.downFloorApi and maps the reply into a DownstairListResult: paging
 * header fields plus one CategoryItem per shop in "list". parseDownstairList is all-or-nothing and
 * returns null on a null reply or on any parse error. parseNearbyShops reads the same "list"
 * layout into a plain list with fewer fields per shop, and it keeps whatever it parsed before an
 * error.
 */
package com.solteto.wozaijinan.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CategoryItem;
import com.solteto.wozaijinan.data.DownstairListResult;

/**
 * @category 类别下分类和档口性能
 * 
 */
public class DownstairListParser {

    /**
     * Tag under which request and parse failures are logged.
     */
    private static final String LOG_TAG = "JsonDownstairList";

    /**
     * Request failures are logged instead of thrown and leave result null. parseDownstairList
     * turns that into a null return, so null covers both a failed request and an unreadable reply.
     */
    public static DownstairListResult fetchDownstairList(JSONObject jsonParams) throws Exception {

        JSONObject result = null;
        // 请求类别下分类接口
        try {
            result = HttpJsonClient.requestJsonGet(AppConfig.downFloorApi, jsonParams);
        } catch (Exception e) {
            Log.e(LOG_TAG, "" + e.getMessage());
        }

        return parseDownstairList(result);

    }

    /**
     * 解析档口数据
     */
    public static DownstairListResult parseDownstairList(JSONObject result) throws Exception {

        DownstairListResult dataList = null;
        JSONArray array = null;
        JSONObject object = null;
        CategoryItem item = null;

        dataList = new DownstairListResult();

        List<CategoryItem> items = new ArrayList<CategoryItem>();

        // A null reply returns null, not an empty result.
        if (result != null) {

            try {
                // Each header field is copied only when present. A value that getInt cannot read
                // as a number throws, and the catch below then throws away the whole result.
                if (result.has("retcode"))
                    dataList.setRetcode(result.getString("retcode"));

                if (result.has("retmsg"))
                    dataList.setRetmsg(result.getString("retmsg"));

                if (result.has("start"))
                    dataList.setStart(result.getInt("start"));

                if (result.has("total"))
                    dataList.setTotal(result.getInt("total"));

                if (result.has("radius"))
                    dataList.setRadius(result.getString("radius"));

                // Unlike the header fields, "list" is required: if it is missing or not an array,
                // this throws and the method returns null.
                array = result.getJSONArray("list");

                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);

                    item = new CategoryItem();

                    if (object.has("id"))
                        item.setId(object.getString("id"));

                    if (object.has("name"))
                        item.setName(object.getString("name"));

                    if (object.has("img"))
                        item.setImg(object.getString("img"));

                    if (object.has("tel"))
                        item.setTel(object.getString("tel"));

                    if (object.has("distance"))
                        item.setDistance(object.getInt("distance"));

                    if (object.has("category"))
                        item.setCategory(object.getString("category"));

                    if (object.has("address"))
                        item.setAddress(object.getString("address"));

                    if (object.has("status"))
                        item.setStatus(object.getInt("status"));

                    if (object.has("opentime"))
                        item.setOpenTime(object.getString("opentime"));

                    if (object.has("closetime"))
                        item.setCloseTime(object.getString("closetime"));

                    if (object.has("is_preferential")) {

                        item.setPreferential(object.getInt("is_preferential"));
                    }

                    if (object.has("is_deliver")) {

                        item.setDeliver(object.getInt("is_deliver"));
                    }

                    if (object.has("is_recommend")) {

                        item.setRecommend(object.getInt("is_recommend"));
                    }
                    // 是否社团
                    item.setConsortium(object.optInt("isConsortium"));

                    items.add(item);
                }

                // The list is attached only after every entry has parsed, so this method never
                // hands back a partial list.
                dataList.setList(items);
            } catch (Exception e) {
                Log.e(LOG_TAG, "" + e.getMessage());
                // One bad entry also discards the header fields that were already filled.
                dataList = null;
            }
        } else {
            dataList = null;
        }

        return dataList;
    }

    /**
     * Reads only id, name, img, tel, distance, category and address. A null object, or a missing
     * or non-array "list", throws to the caller. A failure inside the loop is printed, and the
     * entries read so far are returned.
     */
    public static List<CategoryItem> parseNearbyShops(JSONObject object) throws Exception {

        List<CategoryItem> items = new ArrayList<CategoryItem>();

        CategoryItem item;

        JSONArray array = object.getJSONArray("list");

        try {
            for (int i = 0; i < array.length(); i++) {

                // The parameter variable is reused for the current entry; later steps only read
                // from it.
                object = array.getJSONObject(i);

                item = new CategoryItem();

                if (object.has("id"))
                    item.setId(object.getString("id"));

                if (object.has("name"))
                    item.setName(object.getString("name"));

                if (object.has("img"))
                    item.setImg(object.getString("img"));
                if (object.has("tel"))
                    item.setTel(object.getString("tel"));

                if (object.has("distance"))
                    item.setDistance(object.getInt("distance"));

                if (object.has("category"))
                    item.setCategory(object.getString("category"));

                if (object.has("address"))
                    item.setAddress(object.getString("address"));

                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }
}
