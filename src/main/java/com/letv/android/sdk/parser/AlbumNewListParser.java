/*
 * Turns the "data" array into an AlbumNewList by running AlbumNewParse, with this parser's from
 * value, on each element. It also copies "total" into the list's max when that key is present.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.AlbumNewList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析专辑列表数据
 */
public class AlbumNewListParser extends LetvMobileParser<AlbumNewList> {

	private final String DATA = "data";
	private final String TOTAL = "total";

	public AlbumNewListParser(int from) {
		super(from);
	}

	@Override
	public AlbumNewList parse(JSONObject object) throws JSONException {
		JSONArray dataArray = getJSONArray(object, DATA);
		AlbumNewList result = null;
		if (dataArray != null) {
			result = new AlbumNewList();
			int max = dataArray.length();
			for (int i = 0; i < max; i++) {
				// A failing element is logged and skipped. One bad entry does not drop the rest,
				// so the list can end up shorter than the array.
				try {
					result.add(new AlbumNewParse(getFrom()).parse(getJSONObject(
							dataArray, i)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (has(object, TOTAL))
				result.setMax(getInt(object, TOTAL));
		}
		return result;
	}

}
