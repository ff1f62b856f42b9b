/*
 * Sends a GET to AppConfig.favListApi and turns the reply into a CollectPage made of a code,
 * message, page count and a list of CollectItem. Every entry gets id, type, img and date. The
 * "type" value then decides which extra fields are read: shop fields for "1", merchant and
 * second-hand fields for "2" and "4", post fields for "3", skill fields for "5" and "6". Errors
 * are printed and never thrown, so the caller always gets a CollectPage back.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.CollectItem;
import com.solteto.wozaijinan.data.CollectPage;

/**
 * 收藏列表
 * 
 */
public class FavoriteListParser {
    /**
     * This never returns null. A failed request leaves result null, and parseFavorites catches the
     * exception this causes and returns an empty CollectPage.
     */
    public static CollectPage fetchFavorites(JSONObject jsonParams) {
        JSONObject result = null;
        CollectPage collectPage = null;
        try {
            String apiUrl = AppConfig.favListApi;
            result = HttpJsonClient.requestJsonGet(apiUrl, jsonParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        collectPage = parseFavorites(result);
        return collectPage;
    }

    /**
     * 解析
     */
    private static CollectPage parseFavorites(JSONObject result) {

        CollectPage list = new CollectPage();

        try {
            // recode stays null when retcode is absent, so the list branch below is skipped.
            String recode = null;
            if (result.has("retcode")) {
                recode = result.getString("retcode");
                list.setRetcode(recode);
            }
            if (result.has("pagecount")) {
                // optInt stores 0 when pagecount cannot be read as a number.
                list.setPageCount(result.optInt("pagecount"));
            }
            if (result.has("retmsg")) {
                list.setRetmsg(result.getString("retmsg"));
            }
            if ("1".equals(recode)) {

                // getString reads "list" as text whatever its JSON type, so an array comes back as
                // its JSON text and is parsed again below. A missing "list" throws, and the page
                // keeps only its header fields.
                String jona = result.getString("list");

                if (!"".equals(jona) || !"[]".equals(jona)) {

                    List<CollectItem> items = new ArrayList<CollectItem>();

                    // An empty text is read as an empty list.
                    JSONArray array = new JSONArray("".equals(jona) ? "[]" : jona);
                    // An empty array still reaches setList, so the page gets an empty list rather
                    // than no list.
                    if (array.length() > 0) {
                        for (int i = 0, n = array.length(); i < n; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            CollectItem item = new CollectItem();
                            // Id
                            if (jsonObject.has("id")) {
                                item.setId(jsonObject.getString("id"));
                            }
                            // 类型
                            String type = null;
                            if (jsonObject.has("type")) {
                                type = jsonObject.getString("type");
                                item.setType(type);
                            }
                            // 图片
                            if (jsonObject.has("img")) {
                                item.setImg(jsonObject.getString("img"));
                            }
                            // 日期
                            if (jsonObject.has("date")) {
                                item.setDate(jsonObject.getString("date"));
                            }
                            // Type "1" entries keep shopid and name. The branches below handle the
                            // merchant and second-hand types "2" and "4".
                            if ("1".equals(type)) {
                                // 商铺id
                                if (jsonObject.has("shopid")) {
                                    item.setShopId(jsonObject.getString("shopid"));
                                }
                                // 标题
                                if (jsonObject.has("name")) {
                                    item.setName(jsonObject.getString("name"));
                                }
                            } else if ("2".equals(type) || "4".equals(type)) {
                                // 商户Id
                                if (jsonObject.has("merchanid")) {
                                    item.setMerchantId(jsonObject.getString("merchanid"));
                                }
                                // 二手Id
                                if (jsonObject.has("secondhandid")) {
                                    item.setSecondhandId(jsonObject.getString("secondhandid"));
                                }
                                // 原价
                                if (jsonObject.has("originalprice")) {
                                    item.setOriginalPrice(jsonObject.getString("originalprice"));
                                }
                                // 价格
                                if (jsonObject.has("price")) {
                                    item.setPrice(jsonObject.getString("price"));
                                }
                                // 名称
                                if (jsonObject.has("name")) {
                                    item.setName(jsonObject.getString("name"));
                                }

                            } else {

                                // Type "3" adds post fields and types "5" and "6" add skill
                                // fields. Any other type keeps only id, type, img and date.
                                if ("3".equals(type)) {
                                    // 贴子Id
                                    if (jsonObject.has("postid")) {
                                        item.setPostId(jsonObject.getString("postid"));
                                    }
                                    // 贴子
                                    if (jsonObject.has("title")) {
                                        item.setTitle(jsonObject.getString("title"));
                                    }

                                    if (jsonObject.has("author")) {
                                        item.setAuthor(jsonObject.getString("author"));
                                    }
                                } else if ("5".equals(type) || "6".equals(type)) {
                                    // 技能Id
                                    if (jsonObject.has("skillid")) {
                                        item.setSkillId(jsonObject.getString("skillid"));
                                    }
                                    // 技能名称
                                    if (jsonObject.has("name")) {
                                        item.setName(jsonObject.getString("name"));
                                    }
                                    // 价钱
                                    if (jsonObject.has("price")) {
                                        item.setPrice(jsonObject.getString("price"));
                                    }
                                }

                            }
                            // Items stay in reply order. A failure in any entry skips setList, so
                            // the page then keeps its header fields and no list.
                            items.add(item);
                        }

                    }
                    list.setList(items);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

}
