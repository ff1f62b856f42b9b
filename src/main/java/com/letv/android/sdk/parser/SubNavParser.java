/*
 * Copies the cname, num, c and show fields of one JSON object into a SubNavInfo.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.SubNavInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubNavParser extends LetvMobileParser<SubNavInfo> {
	@Override
	public SubNavInfo parse(JSONObject object) throws JSONException {
		SubNavInfo info = new SubNavInfo();
		info.setCname(getString(object, "cname"));
		info.setNum(getInt(object, "num"));
		info.setC(getInt(object, "c"));
		info.setShow(getInt(object, "show"));
		return info;
	}
}
