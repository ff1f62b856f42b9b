package com.letv.android.sdk.play.bean;

/**
 * What is shared of the video on the play screen.
 */
public class ShackVideoInfo {

	private String vid;
	private String videoName;
	private String playUrl;

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
