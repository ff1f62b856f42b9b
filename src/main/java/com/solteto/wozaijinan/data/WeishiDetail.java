/*
 * One video and a video list on top of the BaseResult status fields, both filled through setters.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class WeishiDetail extends BaseResult {

    private VideoInfo videoInfo;
    private List<VideoInfo> videoList;

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
