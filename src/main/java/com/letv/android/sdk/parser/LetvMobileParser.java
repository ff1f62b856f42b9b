package com.letv.android.sdk.parser;

import com.letv.http.bean.LetvBaseBean;
import com.letv.http.parse.LetvMainParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the parsers of the mobile API, whose answers are JSON objects: parse gets the whole
 * object.
 */
public abstract class LetvMobileParser<T extends LetvBaseBean> extends LetvMainParser<T, JSONObject> {

	public LetvMobileParser() {
	}

	public LetvMobileParser(int from) {
		super(from);
	}

	@Override
	protected boolean canParse(String plainText) {
		return plainText != null && plainText.trim().startsWith("{");
	}

	@Override
	protected JSONObject getData(String plainText) throws JSONException {
		return new JSONObject(plainText);
	}
}
