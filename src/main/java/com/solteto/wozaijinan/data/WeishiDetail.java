package com.solteto.wozaijinan.data;

import java.util.List;

public class WeishiDetail {

    private String retCode;
    private String retMsg;
    private VideoInfo videoInfo;
    private List<VideoInfo> videoList;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
