package com.solteto.wozaijinan.data;

import java.util.List;

public class VideoDetailResult {

    private String code;
    private String message;
    private VideoInfo video;
    private List<VideoInfo> recommendedList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
