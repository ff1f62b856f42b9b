package com.solteto.wozaijinan.data;

import java.util.List;

public class VideoListResult {

    private String retCode;
    private String retMsg;
    private int total;
    private int start;
    private List<VideoInfo> videos;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getStatus() {
        return retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getMessage() {
        return retMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setStart(int start) {
        this.start = start;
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
