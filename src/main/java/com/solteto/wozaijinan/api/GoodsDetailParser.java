/*
 * Sends a GET to AppConfig.goodsDetailApi and maps a successful reply into one FactoryDetail. The
 * detail holds the goods' own fields at the top level and a list of GoodsSku variants, each with
 * its own color, specification, stock numbers and price. parseGoodsDetail catches its own errors,
 * so whatever it read before a failure is still returned.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.FactoryDetail;
import com.solteto.wozaijinan.data.GoodsSku;

/**
 * @category 档口商品详情
 * 
 */
public class GoodsDetailParser {
    /**
     * Returns null only when the request itself throws. A null reply still produces an empty
     * FactoryDetail, because parseGoodsDetail catches the exception this causes.
     */
    public static FactoryDetail fetchGoodsDetail(JSONObject params) throws Exception {
        JSONObject result = null;
        FactoryDetail detail = null;

        try {
            result = HttpJsonClient.requestJsonGet(AppConfig.goodsDetailApi, params);
            detail = parseGoodsDetail(result);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

    private static FactoryDetail parseGoodsDetail(JSONObject result) {

        FactoryDetail detail = new FactoryDetail();

        try {
            // opt returns the raw value, so only the string "1" matches. A numeric code, a missing
            // code or any other value takes the else branch.
            if ("1".equals(result.opt("retcode"))) {

                // Every top-level field uses an opt getter, so a missing field becomes an empty
                // string or 0 instead of an error.
                detail.setRetcode(result.optString("retcode"));
                detail.setRetmsg(result.optString("retmsg"));
                detail.setId(result.optString("id"));
                detail.setTitle(result.optString("title"));
                detail.setImages(result.optString("images"));
                detail.setColor(result.optString("color"));
                detail.setSpecification(result.optString("specification"));
                detail.setDescription(result.optString("description"));
                detail.setDescImages(result.optString("descImages"));
                detail.setType(result.optInt("type"));
                detail.setPutOnTime(result.optString("putOnTime"));
                detail.setBeginTime(result.optString("beginTime"));
                detail.setEndTime(result.optString("endTime"));
                detail.setAmount(result.optInt("amount"));
                detail.setRestNum(result.optInt("restNum"));
                detail.setSaleNumPhony(result.optInt("saleNumPhony"));
                detail.setNumForEach(result.optInt("numForEach"));
                detail.setViewCount(result.optInt("viewCount"));
                detail.setPrompt(result.optString("prompt"));
                detail.setGetAddress(result.optString("getAddress"));
                detail.setCurrentTime(result.optString("currentTime"));
                detail.setShareUrl(result.optString("shareUrl"));
                detail.setOriginalPrice(result.optString("originalPrice"));
                detail.setPrice(result.optString("price"));
                detail.setGetWay(result.optInt("getWay"));
                detail.setShopId(result.optString("shopId"));
                // 是否社团
                detail.setConsortium(result.optInt("isConsortium"));

                List<GoodsSku> goodsSkuList = new ArrayList<GoodsSku>();
                // A missing or non-array "list" gives null here. The length call in the loop then
                // throws, the catch prints it, and the detail is returned with all fields above
                // but no SKU list.
                JSONArray skuArray = result.optJSONArray("list");

                for (int i = 0; i < skuArray.length(); i++) {
                    GoodsSku goodsSku = new GoodsSku();

                    JSONObject jsonObject = skuArray.getJSONObject(i);

                    goodsSku.setId(jsonObject.optString("id"));
                    goodsSku.setColor(jsonObject.optString("color"));
                    goodsSku.setSpecification(jsonObject.optString("specification"));
                    goodsSku.setAmount(jsonObject.optInt("amount"));
                    goodsSku.setRestNum(jsonObject.optInt("restNum"));
                    goodsSku.setSaleNum(jsonObject.optInt("saleNum"));
                    goodsSku.setPrice(jsonObject.optString("price"));

                    goodsSkuList.add(goodsSku);
                }

                // The SKU list is attached only after every entry has been read.
                detail.setList(goodsSkuList);
            } else {
                detail.setRetcode(result.optString("retcode"));
                detail.setRetmsg(result.optString("retmsg"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;

    }

}
