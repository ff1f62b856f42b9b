/*
 * Converts the "channel" array of a response into a ChannelList. For each entry it reads the cid,
 * name, pic, type and subtitle keys into id, name, icon, type and subtitle.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.ChannelList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析频道列表的JSON数据
 */
public class ChannelsParser extends LetvMobileParser<ChannelList> {

	private final String CHANNEL = "channel";
	private final String ID = "cid";
	private final String NAME = "name";
	private final String ICON = "pic";
	private final String TYPE = "type";
	private final String SUBTITLE = "subtitle";

	@Override
	public ChannelList parse(JSONObject json) throws JSONException {
		ChannelList list = new ChannelList();
		JSONArray jsonArray = getJSONArray(json, CHANNEL);
		if (jsonArray != null) {
			// A missing key, or a non-numeric cid or type, throws out of parse. One bad channel
			// therefore aborts the whole list instead of being skipped.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = getJSONObject(jsonArray, i);
				ChannelList.Channel channel = new ChannelList.Channel();
				// An empty cid string becomes -1 through getInt.
				channel.setId(getInt(jsonObject, ID));
				channel.setName(getString(jsonObject, NAME));
				channel.setIcon(getString(jsonObject, ICON));
				channel.setType(getInt(jsonObject, TYPE));
				channel.setSubtitle(getString(jsonObject, SUBTITLE));
				list.add(channel);
			}
		}
		return list;
	}
}
