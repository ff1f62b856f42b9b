/*
 * One page of videos on top of PageResult; getStatus and getOffset read that class's retcode and
 * start under other names.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class VideoListResult extends PageResult {

    private List<VideoInfo> videos;

    public String getStatus() {
        return retcode;
    }

    public int getOffset() {
        return start;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public List<VideoInfo> getVideoList() {
        return videos;
    }
}
