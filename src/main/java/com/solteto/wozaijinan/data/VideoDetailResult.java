/*
 * One video plus a list of recommended videos, on top of the status fields of BaseResult.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class VideoDetailResult extends BaseResult {

    private VideoInfo video;
    /**
     * Null until set; the setter keeps the caller's list itself.
     */
    private List<VideoInfo> recommendedList;

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public List<VideoInfo> getRecommendedList() {
        return recommendedList;
    }

    public void setRecommendedList(List<VideoInfo> recommendedList) {
        this.recommendedList = recommendedList;
    }
}
