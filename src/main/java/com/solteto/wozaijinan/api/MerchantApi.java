/*
 * Fetches shop details, shop ads and shop goods pages over HTTP GET and maps the JSON replies into
 * ShopInfo, AdInfo, GoodsPage and GoodsItem objects. Each fetch method picks an endpoint from
 * AppConfig, sends the arguments and passes the reply to a matching parse method, while the Raw
 * variants return the JSON untouched. parseMerchant is the central mapper and also calls
 * parseMerchanGoods and parseNearbyServices on the same reply object. One shop-detail response
 * therefore carries the shop fields, its goods under "merchan" and nearby services under "list".
 * Failures mostly become null returns or partly filled objects rather than exceptions.
 */
package com.solteto.wozaijinan.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solteto.wozaijinan.common.AppConfig;
import com.solteto.wozaijinan.data.AdInfo;
import com.solteto.wozaijinan.data.GoodsItem;
import com.solteto.wozaijinan.data.GoodsPage;
import com.solteto.wozaijinan.data.ServiceItem;
import com.solteto.wozaijinan.data.ShopInfo;

public class MerchantApi {

	/**
	 * Returns null when the request throws or when parseMerchant hits a bad field.
	 */
	public static ShopInfo fetchMerchant(JSONObject args) throws Exception {

		try {
			JSONObject tempJsonObject = HttpJsonClient.requestJsonGet(AppConfig.shopDetailApi, args);
			ShopInfo ShopInfo = parseMerchant(tempJsonObject);
			return ShopInfo;
		} catch (final Exception e) {
		}

		return null;
	}
	
	/**
	 * Returns the business-shop reply as is; unlike the other fetchers, a failure is rethrown as a
	 * RuntimeException so the caller sees it.
	 */
	public static JSONObject requestMerchantRaw(final JSONObject args) throws Exception {
		try {
			JSONObject jsonObject = HttpJsonClient.requestJsonGet(AppConfig.businessShopApi, args);
			return jsonObject;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Uses the same shop-detail endpoint as fetchMerchant but returns the unparsed reply, or null
	 * when the request throws.
	 */
	public static JSONObject requestMerchantInfoRaw(final JSONObject args) {
		JSONObject jsonObject = null;
		try {
			jsonObject = HttpJsonClient.requestJsonGet(AppConfig.shopDetailApi, args);
		} catch (final Exception e) {
		}
		return jsonObject;
	}
	
	/**
	 * Behaves like fetchMerchant but declares no checked exception, so callers need no try block.
	 */
	public static ShopInfo fetchMerchantSafe(JSONObject args) {
		try {
			JSONObject tempJsonObject = HttpJsonClient.requestJsonGet(AppConfig.shopDetailApi, args );
			ShopInfo ShopInfo =parseMerchant( tempJsonObject );
			return ShopInfo;
		} catch ( final Exception e ) {
			
		}

		return null;
	}

	/**
	 * Ads come from the shop-ad endpoint; a null reply or a bad element makes parseImageList
	 * throw, and this method turns that into null.
	 */
	public static List<AdInfo> fetchImageList(JSONObject args) {
		try {
			return parseImageList(HttpJsonClient.requestJsonGet(AppConfig.shopAdApi, args));
		} catch (Exception e) {
		}

		return null;
	}
	
	/**
	 * Any exception from the request is printed and null is returned; parse errors inside
	 * parseGoodsList do not reach here because it catches its own.
	 */
	public static GoodsPage fetchGoodsList( JSONObject args ){
		
		GoodsPage goodsPage = null;
		
		try {
			goodsPage = parseGoodsList(HttpJsonClient.requestJsonGet(AppConfig.shopMerchantApi, args));
		} catch ( final Exception e ) {
			e.printStackTrace();
			goodsPage = null;
		} 
		
		return goodsPage;
		
	}

	/**
	 * Copies each known key onto a new ShopInfo; the first getter that throws, for example on a
	 * non-numeric "latitude", abandons the whole object and null is returned.
	 */
	private static ShopInfo parseMerchant(JSONObject info) {
		ShopInfo shopInfo = new ShopInfo();

		try {
			if( info.has("retcode") ){
				shopInfo.setRetcode( info.getString("retcode") );
			}
			if( info.has("retmsg") ){
				shopInfo.setRetmsg( info.getString("retmsg") );
			}
			if( info.has("uid") ){
				shopInfo.setId( info.getString("uid") );
			}
			// uid is stored both as id and as uid; optString gives an empty string when the key is
			// absent.
			shopInfo.setUid(info.optString("uid"));
			if( info.has("name") ){
				shopInfo.setName( info.getString("name") );
			}
			// optDouble yields NaN when score is missing or not numeric, so a missing score reads
			// as NaN, not 0.
			shopInfo.setScore(info.optDouble("score"));
			if( info.has("img") ){
				shopInfo.setImg( info.getString("img") );
			}
			if( info.has("tel") ){
				shopInfo.setTel( info.getString("tel") );
			}
			if( info.has("addr") ){
				shopInfo.setAddr( info.getString("addr") );
			}
			if( info.has("latitude") ){
				shopInfo.setLatitude( info.getDouble("latitude") );
			}
			if( info.has("longitude") ){
				shopInfo.setLongitude( info.getDouble("longitude"));
			}
			if( info.has("category") ){
				shopInfo.setCategory( info.getString("category") );
			}
			if( info.has("opentime") ){
				shopInfo.setOpenTime( info.getString("opentime" ) );
			}
			if( info.has("closetime" ) ){
				shopInfo.setCloseTime( info.getString("closetime") );
			}
			if( info.has("is_preferential") ){
				shopInfo.setIsPreferential( info.getInt("is_preferential") );
			}
			if( info.has("preferential") ){
				shopInfo.setPreferential( info.getString("preferential"));
			}
			if( info.has("deliver") ){
				shopInfo.setDeliver( info.getInt("deliver") );
			}
			if( info.has("scope") ){
				shopInfo.setScope(info.getInt("scope") );
			}
			if( info.has("deliverspeed") ){
				shopInfo.setDeliverSpeed( info.getInt("deliverspeed") );
			}
			if( info.has("deliverleast") ){
				shopInfo.setDeliverLeast( info.getString("deliverleast") );
			}
			if( info.has("delivercost") ){
				shopInfo.setDeliverCost( info.getString("delivercost") );
			}
			if( info.has("followcount") ){
				shopInfo.setFollowCount( info.getString("followcount") );
			}
			if( info.has("favcount") ){
				shopInfo.setFavCount( info.getString("favcount") );
			}
			if( info.has("merchancount") ){
				shopInfo.setMerchanCount( info.getString("merchancount") );
			}
			if( info.has("nickname" ) ){
				shopInfo.setNickname( info.getString("nickname") );
			}
			if( info.has("fav" ) ){
				shopInfo.setFav( info.getString("fav") );
			}
			if( info.has("follow" ) ){
				shopInfo.setFollow( info.getString("follow") );
			}
			if( info.has("friend" ) ){
				shopInfo.setFriend( info.getString("friend") );
			}
			if( info.has("IsSealUp") ){
				shopInfo.setIsSealUp( info.getInt("IsSealUp") );
			}
			if( info.has("status") ){
				// An empty status string is mapped to 4; any other value must parse as an int, so
				// "2" gives 2 while "x" throws and the whole ShopInfo becomes null.
				if(info.getString("status").equals("")){
					shopInfo.setStatus(4);
				}else{
					shopInfo.setStatus( info.getInt("status") );
				}			
			}
			if( info.has("reasion") ){
				shopInfo.setReason( info.getString("reasion") );
			}
			// The remaining fields use opt getters or list parsers that catch their own errors, so
			// missing keys give "", 0 or empty lists instead of throwing.
			shopInfo.setShareUrl(info.optString("shareUrl"));
			shopInfo.setMerchanList(parseMerchanGoods(info));
			shopInfo.setType(info.optInt("type"));
			// Nearby services come from this same reply's "list" array, read with the address,
			// phone, lat and lon keys.
			shopInfo.setServiceList(parseNearbyServices(info));
			shopInfo.setIsConsortium(info.optInt("isConsortium"));
			shopInfo.setImid(info.optString("imid"));
			shopInfo.setMemberPhoto(info.optString("memberPhoto"));

		} catch (Exception e) {
			
			shopInfo = null;
		}
		
		
		return shopInfo;
	}
	
	/**
	 * Has no try block, so a malformed element or a null info propagates to the caller; a reply
	 * without "list" gives an empty list.
	 */
	public static List<AdInfo> parseImageList(JSONObject info)throws Exception{
		
		List<AdInfo> listItems = new ArrayList<AdInfo>();
		if( info.has("list" ) ){
			JSONArray imgJsonArray = info.getJSONArray("list");
			for( int i=0,n = imgJsonArray.length();i<n;i++ ){
				JSONObject items = imgJsonArray.getJSONObject(i);
				AdInfo adInfo = new AdInfo();
				if( items.has("id") ){
					adInfo.setAdId(items.getString("id"));
				}
				if( items.has("img") ){
					adInfo.setImg(items.getString("img"));
				}
				listItems.add(adInfo);
			}
		}

		return listItems;
	}

	/**
	 * Fills the paging fields first, then the goods; an error part way through is printed and the
	 * partly filled page is still returned.
	 */
	public static GoodsPage parseGoodsList(JSONObject jsonObject) throws Exception {
		
		List<GoodsItem> items = null;
		GoodsPage goodsPage = new GoodsPage();
		
		try{
			
			if( jsonObject.has("retcode") ) goodsPage.setRetcode( jsonObject.getString("retcode") );
			if( jsonObject.has("retmsg") ) goodsPage.setRetmsg( jsonObject.getString("retmsg") );
			if( jsonObject.has("start") ) goodsPage.setStart( jsonObject.getInt("start") );
			if( jsonObject.has("total") ) goodsPage.setTotal( jsonObject.getInt("total") );
			
			// The goods list stays null when the reply has no "list" key, unlike parseMerchanGoods
			// which starts from an empty list; with two elements, both are added before setList
			// runs, so a failing second element leaves the list unset.
			if( jsonObject.has("list") ){
				JSONArray goodsArray = jsonObject.getJSONArray("list");
				items = new ArrayList<GoodsItem>();
				for( int i=0;i<goodsArray.length();i++ ){
					GoodsItem goodsItem = new GoodsItem();
					JSONObject goodsObj = goodsArray.getJSONObject(i);
					if( goodsObj.has("id") ) goodsItem.setGoodsId(goodsObj.getString("id"));
					if( goodsObj.has("type") ) goodsItem.setType(goodsObj.getString("type"));
					if( goodsObj.has("img") ) goodsItem.setImg(goodsObj.getString("img"));
					if( goodsObj.has("name")) goodsItem.setGoodsName(goodsObj.getString("name"));
					if( goodsObj.has("price")) goodsItem.setPrice(goodsObj.getString("price"));
					if( goodsObj.has("originalprice") ) goodsItem.setOriginalPrice(goodsObj.getString("originalprice"));
					if( goodsObj.has("favcount") ) goodsItem.setFavCount(goodsObj.getString("favcount"));
					items.add(goodsItem);
				}
				goodsPage.setList(items);
			}
			
		}catch( Exception e ){
			e.printStackTrace();
		}
		
		return goodsPage;
	}
	
	/**
	 * Reads the "merchan" array into GoodsItems with the same keys as parseGoodsList; a missing
	 * key or an error gives an empty or partial list, not null.
	 */
	public static List<GoodsItem> parseMerchanGoods(JSONObject jsonObject) throws Exception {
		List<GoodsItem> items = new ArrayList<GoodsItem>();
		
		try{
            if( jsonObject.has("merchan")){
			JSONArray goodsArray = jsonObject.getJSONArray("merchan");

			for( int i=0;i<goodsArray.length();i++ ){
				JSONObject goodsObj =goodsArray.getJSONObject( i );
				GoodsItem goodsItem = new GoodsItem();
				if( goodsObj.has("id")) goodsItem.setGoodsId(goodsObj.getString("id"));
				if( goodsObj.has("type")) goodsItem.setType(goodsObj.getString("type"));
				if( goodsObj.has("img")) goodsItem.setImg(goodsObj.getString("img"));
				if( goodsObj.has("name")) goodsItem.setGoodsName(goodsObj.getString("name"));
				if( goodsObj.has("price")) goodsItem.setPrice(goodsObj.getString("price"));
				if( goodsObj.has("originalprice") ) goodsItem.setOriginalPrice(goodsObj.getString("originalprice"));
				if( goodsObj.has("favcount") ) goodsItem.setFavCount(goodsObj.getString("favcount"));

				items.add(goodsItem);
			}
            }
		}catch( Exception e ){
			e.printStackTrace();
		}
		
		return items;
	}

	/**
	 * Builds one ServiceItem per "list" element using opt getters, so absent fields become "" or
	 * NaN; errors are printed and the items gathered so far are returned.
	 */
	private static List<ServiceItem> parseNearbyServices(JSONObject jsonObject) throws Exception{
		List<ServiceItem> services = new ArrayList<ServiceItem>();
		try{
			if( jsonObject.has("list")){
			JSONArray listJsonArray = jsonObject.getJSONArray("list");
			for( int i=0;i<listJsonArray.length();i++ ){
				JSONObject itemJson = listJsonArray.getJSONObject(i);
				ServiceItem item = new ServiceItem();
				item.setId(itemJson.optString("id"));
				item.setName(itemJson.optString("name"));
				item.setImg(itemJson.optString("img"));
				item.setAddr(itemJson.optString("address"));
				item.setTel(itemJson.optString("phone"));
				item.setLat(itemJson.optDouble("lat"));
				item.setLon(itemJson.optDouble("lon"));
				
				services.add(item);
			}
			}
		}catch( Exception e ){
			e.printStackTrace();
		}
		
		return services;
	}
	
}
