/*
 * Describes one video, with most fields reachable through two names: setters named after the
 * stored fields, plus get/set pairs under other names that write the same field. So setName and
 * setTitle overwrite each other, as do setImg and setImageUrl.
 */
package com.solteto.wozaijinan.data;

public class VideoInfo {

    /**
     * getId and getVideoId return the same value.
     */
    private String id;
    private String name;
    /**
     * Address of the cover picture; setImg and setImageUrl write it, and getImageUrl reads it.
     */
    private String img;
    private String summary;
    /**
     * Kept as the text given, with no parsing or format check.
     */
    private String releaseTime;
    private String source;
    private String staticUrl;
    private String gifUrl;
    /**
     * The play id, read by getPlayId and written by either setVu or setPlayId.
     */
    private String vu;
    private int videoLength;
    /**
     * Read as getPlayCount and written by either setViewCount or setPlayCount; 0 until set.
     */
    private int viewCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImageUrl() {
        return img;
    }

    public void setImageUrl(String img) {
        this.img = img;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return summary;
    }

    public void setDescription(String summary) {
        this.summary = summary;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getPublishTime() {
        return releaseTime;
    }

    public void setPublishTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public String getPlayId() {
        return vu;
    }

    public void setPlayId(String vu) {
        this.vu = vu;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getPlayCount() {
        return viewCount;
    }

    public void setPlayCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
