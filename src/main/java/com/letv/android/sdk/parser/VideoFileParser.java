package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.VideoFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a video's play addresses: "normal" is required, "high" is read when present. The caller
 * tells whether the video is paid for, which the file keeps.
 */
public class VideoFileParser extends LetvMobileParser<VideoFile> {

	private final boolean pay;

	public VideoFileParser(boolean pay) {
		this.pay = pay;
	}

	@Override
	public VideoFile parse(JSONObject object) throws JSONException {
		VideoFile file = new VideoFile();
		file.setPay(pay);
		if (has(object, "mmsid"))
			file.setMmsid(getString(object, "mmsid"));
		file.setNormalUrl(getString(object, "normal"));
		if (has(object, "high"))
			file.setHighUrl(getString(object, "high"));
		return file;
	}
}
