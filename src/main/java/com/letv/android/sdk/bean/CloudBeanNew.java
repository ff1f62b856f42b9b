/*
 * Keeps one process-wide record of the cloud video, reached through _getinstace, so the code that
 * writes it and the code that reads it share it without passing it around.
 * PlayAlbumController.getShackVideoInfo reads vid and videoName from it. Each setter overwrites
 * its field, so the record holds whatever was written last, and fields not yet set are null.
 */
package com.letv.android.sdk.bean;

/**
 * The cloud video the player was last opened on: its play addresses by quality (video_1 ...),
 * channel, video id, name and play uuid.
 */
public class CloudBeanNew {

	/**
	 * Created eagerly when the class loads, so _getinstace never returns null.
	 */
	private static final CloudBeanNew instance = new CloudBeanNew();

	public static CloudBeanNew _getinstace() {
		return instance;
	}

	private String video_1;
	private String video_2;
	private String video_3;
	private String video_4;
	private String ap;
	private String ch;
	private String vid;
	private String videoName;
	private String uuid;

	public void setVideo_1(String video_1) {
		this.video_1 = video_1;
	}

	public void setVideo_2(String video_2) {
		this.video_2 = video_2;
	}

	public void setVideo_3(String video_3) {
		this.video_3 = video_3;
	}

	public void setVideo_4(String video_4) {
		this.video_4 = video_4;
	}

	public void setAp(String ap) {
		this.ap = ap;
	}

	public void setCh(String ch) {
		this.ch = ch;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
