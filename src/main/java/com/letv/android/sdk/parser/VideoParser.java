package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.Video;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one video: "id", "nameCn" and "mid" (the media id its play file is asked for) are
 * required, the other fields are read when present.
 */
public class VideoParser extends LetvMobileParser<Video> {

	@Override
	public Video parse(JSONObject object) throws JSONException {
		Video video = new Video();
		video.setId(getLong(object, "id"));
		video.setNameCn(getString(object, "nameCn"));
		video.setMid(getString(object, "mid"));
		if (has(object, "pid"))
			video.setPid(getLong(object, "pid"));
		if (has(object, "cid"))
			video.setCid(getInt(object, "cid"));
		if (has(object, "pic"))
			video.setPic(getString(object, "pic"));
		if (has(object, "duration"))
			video.setDuration(getLong(object, "duration"));
		if (has(object, "pay"))
			video.setPay(getInt(object, "pay"));
		return video;
	}
}
