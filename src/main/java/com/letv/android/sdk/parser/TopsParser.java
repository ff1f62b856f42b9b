/*
 * Parses a ranking response into a Tops. The "nav" array becomes a list of tab labels with their
 * cid values. The "block" object supplies the current cid and cname, and each of its videos is
 * parsed into an AlbumList. Either part may be absent, which leaves the related fields unset.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.AlbumList;
import com.letv.android.sdk.bean.SiftKVP;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 排行榜
 */
public class TopsParser extends LetvMobileParser<Tops> {
	@Override
	public Tops parse(JSONObject object) throws JSONException {
		JSONArray navs = getJSONArray(object, "nav");
		JSONObject block = getJSONObject(object, "block");
		// 组装返回结果
		Tops tops = new Tops();
		// 设置标签
		ArrayList<SiftKVP> kvps = new ArrayList<SiftKVP>();
		SiftKVP kvp = null;
		// Nav labels are set only when the array exists, and an empty array still sets an empty
		// list.
		if (null != navs) {
			int length = navs.length();
			for (int i = 0; i < length; i++) {
				JSONObject item = getJSONObject(navs, i);
				kvp = new SiftKVP();
				kvp.setKey(getString(item, "cname"));
				kvp.setId(getString(item, "cid"));
				kvps.add(kvp);
			}
			tops.setNavKvps(kvps);
		}

		if (null != block) {
			tops.setCid(getString(block, "cid"));
			tops.setCname(getString(block, "cname"));
			JSONArray videos = getJSONArray(block, "video");
			if (null != videos) {
				AlbumList albumtoAlbumLists = new AlbumList();
				for (int i = 0, len = videos.length(); i < len; i++) {
					// A new AlbumNewParse is created for each video entry.
					albumtoAlbumLists.add(new AlbumNewParse(263).parse(getJSONObject(videos, i)));
				}
				tops.setAlbums(albumtoAlbumLists);
			}
		}
		return tops;
	}
}
