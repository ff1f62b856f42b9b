/*
 * Turns a response's "videoInfo" array into a VideoList, parsing every entry with one shared
 * VideoParser. It also copies the optional "pagenum" and "videoPosition" values onto the list.
 */
package com.letv.android.sdk.parser;

import com.letv.android.sdk.bean.VideoList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListParser extends LetvMobileParser<VideoList> {

    @Override
    public VideoList parse(JSONObject object) throws Exception {
        // A null object, or a missing or empty array, makes parse return null instead of an empty
        // list, so callers must check for null.
        if (object != null) {
            JSONArray videoInfo = getJSONArray(object, "videoInfo");
            if (videoInfo != null && videoInfo.length() > 0) {
                VideoParser parser = new VideoParser();
                VideoList videoList = new VideoList();
                for (int i = 0; i < videoInfo.length(); i++) {
                    JSONObject jObj = getJSONObject(videoInfo, i);
                    videoList.add(parser.parse(jObj));
                }
                // Each page field is set only when its key is present, and is otherwise left
                // unset.
                if (has(object, "pagenum")) {
                    videoList.setPagenum(getInt(object, "pagenum"));
                }
                if (has(object, "videoPosition")) {
                    videoList.setVideoPosition(getInt(object, "videoPosition"));
                }
                return videoList;
            }
        }
        return null;
    }
}
