/*
 * Reads the five filter sections from one response object and builds a SubChannelTypes that holds
 * one parsed SubChannelType per channel id. The same five section objects go to a fresh
 * SubChannelItemParser for each of sixteen hard-coded ids. Each result is stored under its id, so
 * every section lookup done here is shared by all channels.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.SubChannelType;
import com.letv.android.sdk.bean.SubChannelTypes;

import org.json.JSONException;
import org.json.JSONObject;

public class SubChannelTypesParse extends LetvMobileParser<SubChannelTypes> {
	@Override
	public SubChannelTypes parse(JSONObject object) throws JSONException {
		SubChannelTypes tgs = new SubChannelTypes();
        // Each section is looked up once and passed on unchanged, and the item parser checks each
        // one for null before using it.
        JSONObject cate = getJSONObject(object, "cate");
        JSONObject area = getJSONObject(object, "area");
        JSONObject year = getJSONObject(object, "year");
        JSONObject order = getJSONObject(object, "order");
        JSONObject videoType = getJSONObject(object, "videotype");
    	SubChannelItemParser itemParser = null;
    	SubChannelType tg = null;
    	// parse is called with null because SubChannelItemParser reads only its constructor
    	// arguments. The int id given here must match the key passed to put, so that a lookup by
    	// channel finds the matching entry.
    	itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 4);
    	tg = itemParser.parse(null);
        tgs.put(4, tg);
    	itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 5);
    	tg = itemParser.parse(null);
        tgs.put(5, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 6);
        tg = itemParser.parse(null);
        tgs.put(6, tg);
        // Ids 66, 86, 186, 221, 1001, 169, 307 and 298 fall in the item parser's "vrsvideo" sort
        // branch. The other ids, such as 4 or 78, use "album".
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 66);
    	tg = itemParser.parse(null);
        tgs.put(66, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 78);
    	tg = itemParser.parse(null);
        tgs.put(78, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 86);
    	tg = itemParser.parse(null);
        tgs.put(86, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 92);
    	tg = itemParser.parse(null);
        tgs.put(92, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 111);
    	tg = itemParser.parse(null);
        tgs.put(111, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 164);
    	tg = itemParser.parse(null);
        tgs.put(164, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 186);
    	tg = itemParser.parse(null);
        tgs.put(186, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 202);
    	tg = itemParser.parse(null);
        tgs.put(202, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 221);
    	tg = itemParser.parse(null);
        tgs.put(221, tg);
        itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 1001);
    	tg = itemParser.parse(null);
        tgs.put(1001, tg);
    	itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 169);
    	tg = itemParser.parse(null);
        tgs.put(169, tg);
    	itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 307);
    	tg = itemParser.parse(null);
        tgs.put(307, tg);
    	itemParser = new SubChannelItemParser(cate, area, year, order, videoType, 298);
    	tg = itemParser.parse(null);
        tgs.put(298, tg);
		
		// A channel with no data in any section still gets an entry, with all of its lists unset.
		return tgs;
	}

}
