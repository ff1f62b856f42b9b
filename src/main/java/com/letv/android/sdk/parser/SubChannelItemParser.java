/*
 * Builds the filter options for one channel from five shared JSON sections: category, area, year,
 * order and video type. Each section is indexed by the channel id as a string. The constructor
 * stores the sections and the key. parse then picks each section's array for that key and turns
 * every array entry into a SiftKVP holding a display name and an id. Every list except the order
 * list starts with a "全部" entry of id "0". A list is set on the result only when its array is
 * present and non-empty, so missing data leaves that list unset.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.SiftKVP;
import com.letv.android.sdk.bean.SubChannelType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubChannelItemParser extends LetvMobileParser<SubChannelType> {

    /**
     * Any of these may be null, and parse then skips that section.
     */
    private JSONObject cate, area, year, order, videotype;
    private String key;

    public SubChannelItemParser(JSONObject cate, JSONObject area, JSONObject year, JSONObject order, JSONObject videotype, int channelId) {
        this.cate = cate;
        this.area = area;
        this.year = year;
        this.order = order;
        this.videotype = videotype;
        // The key is the decimal form of the id, so channel 66 looks up "66" in every section.
        this.key = channelId + "";
    }

    @Override
    public SubChannelType parse(JSONObject object) throws JSONException {
        SubChannelType tg = new SubChannelType();
        JSONArray cateArray = null;
        JSONArray areaArray = null;
        JSONArray yearArray = null;
        JSONArray orderArray = null;
        JSONArray typeArray = null;

        // Category and video type keep their array one level down, under "sub" and "type". Area
        // and year hold the array directly under the channel key.
        if (cate != null) {
            if (has(cate, key)) {
                JSONObject item = getJSONObject(cate, key);
                if (has(item, "sub")) {
                    cateArray = getJSONArray(item, "sub");
                }
            }
        }
        if (area != null) {
            if (has(area, key)) {
                areaArray = getJSONArray(area, key);
            }
        }
        if (year != null) {
            if (has(year, key)) {
                yearArray = getJSONArray(year, key);
            }
        }

        if (order != null) {
            if (has(order, key)) {
                JSONObject item = getJSONObject(order, key);
                // These channel keys take their sort options from "vrsvideo", while any other key,
                // such as "78", reads "album". Both branches leave orderArray null when the child
                // they need is absent.
                if ("66".equals(key) || "186".equals(key) || "221".equals(key) || "86".equals(key) || "169".equals(key) || "307".equals(key) || "298".equals(key) || "1001".equals(key)) {
                    if (has(item, "vrsvideo")) {
                        orderArray = getJSONArray(item, "vrsvideo");
                    }
                } else {
                    if (has(item, "album")) {
                        orderArray = getJSONArray(item, "album");// 其他频道排序
                    }
                }
            }
        }

        if (videotype != null) {
            if (has(videotype, key)) {
                JSONObject item = getJSONObject(videotype, key);
                if (has(item, "type")) {
                    typeArray = getJSONArray(item, "type");
                }
            }
        }
        // 子频道筛选分类
        if (cateArray != null && cateArray.length() > 0) {
            ArrayList<SiftKVP> al = new ArrayList<SiftKVP>();
            SiftKVP kv = null;

            // The catch-all entry is added before the loop, so an array of two categories gives
            // three entries, with "全部"/"0" at index 0.
            kv = new SiftKVP();
            kv.setKey("全部");
            kv.setId("0");
            al.add(0, kv);

            for (int i = 0; i < cateArray.length(); i++) {
                kv = new SiftKVP();
                kv.setKey(getString(getJSONObject(cateArray, i), "name"));
                kv.setId(getString(getJSONObject(cateArray, i), "id"));
                al.add(kv);
            }
            tg.setCateList(al);
        }

        // 子频道筛选地区
        if (areaArray != null && areaArray.length() > 0) {
            ArrayList<SiftKVP> al = new ArrayList<SiftKVP>();
            SiftKVP kv = null;

            kv = new SiftKVP();
            kv.setKey("全部");
            kv.setId("0");
            al.add(0, kv);

            for (int i = 0; i < areaArray.length(); i++) {
                kv = new SiftKVP();
                kv.setKey(getString(getJSONObject(areaArray, i), "name"));
                kv.setId(getString(getJSONObject(areaArray, i), "id"));
                al.add(kv);
            }
            tg.setAreaList(al);
        }

        // 子频道筛选年代
        if (yearArray != null && yearArray.length() > 0) {
            ArrayList<SiftKVP> al = new ArrayList<SiftKVP>();
            SiftKVP kv = null;

            kv = new SiftKVP();
            kv.setKey("全部");
            kv.setId("0");
            al.add(0, kv);

            for (int i = 0; i < yearArray.length(); i++) {
                kv = new SiftKVP();
                kv.setKey(getString(getJSONObject(yearArray, i), "name"));
                kv.setId(getString(getJSONObject(yearArray, i), "id"));
                al.add(kv);
            }
            tg.setYearList(al);
        }

        // 子频道筛选排序
        if (orderArray != null && orderArray.length() > 0) {
            // Unlike the other lists, the sort options get no "全部" entry and take their label from
            // "shortname" rather than "name".
            ArrayList<SiftKVP> al = new ArrayList<SiftKVP>();
            SiftKVP kv = null;

            for (int i = 0; i < orderArray.length(); i++) {
                kv = new SiftKVP();
                kv.setKey(getString(getJSONObject(orderArray, i), "shortname"));
                kv.setId(getString(getJSONObject(orderArray, i), "id"));
                al.add(kv);
            }
            tg.setOrderList(al);
        }

        // 子频道分类
        if (typeArray != null && typeArray.length() > 0) {
            ArrayList<SiftKVP> al = new ArrayList<SiftKVP>();
            SiftKVP kv = null;

            kv = new SiftKVP();
            kv.setKey("全部");
            kv.setId("0");
            al.add(0, kv);

            for (int i = 0; i < typeArray.length(); i++) {
                kv = new SiftKVP();
                kv.setKey(getString(getJSONObject(typeArray, i), "name"));
                kv.setId(getString(getJSONObject(typeArray, i), "id"));
                al.add(kv);
            }
            // The list built from the "type" array is stored through setVedioTypeList.
            tg.setVedioTypeList(al);
        }
        // A non-null object is always returned, even when no list was filled.
        return tg;
    }

}
