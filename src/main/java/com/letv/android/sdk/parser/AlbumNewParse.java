/*
 * Builds an AlbumNew from one JSON object. id and nameCn are read without a has check, and each
 * other key is read only after has finds it, so a missing optional key leaves that field at its
 * default.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.AlbumNew;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one album: "id" and "nameCn" are required, the other fields are read when present.
 */
public class AlbumNewParse extends LetvMobileParser<AlbumNew> {

	public AlbumNewParse() {
	}

	/**
	 * Passes from on to the base parser; the no-argument constructor leaves the base default in
	 * place.
	 */
	public AlbumNewParse(int from) {
		super(from);
	}

	/**
	 * Receives the whole object that LetvMobileParser.getData builds from text starting with "{".
	 */
	@Override
	public AlbumNew parse(JSONObject object) throws JSONException {
		AlbumNew album = new AlbumNew();
		album.setId(getLong(object, "id"));
		album.setNameCn(getString(object, "nameCn"));
		if (has(object, "subTitle"))
			album.setSubTitle(getString(object, "subTitle"));
		if (has(object, "pic"))
			album.setPic(getString(object, "pic"));
		if (has(object, "cid"))
			album.setCid(getInt(object, "cid"));
		if (has(object, "type"))
			album.setType(getInt(object, "type"));
		if (has(object, "episode"))
			album.setEpisode(getInt(object, "episode"));
		if (has(object, "nowEpisodes"))
			album.setNowEpisodes(getInt(object, "nowEpisodes"));
		if (has(object, "isEnd"))
			album.setIsEnd(getInt(object, "isEnd"));
		if (has(object, "pay"))
			album.setPay(getInt(object, "pay"));
		return album;
	}
}
