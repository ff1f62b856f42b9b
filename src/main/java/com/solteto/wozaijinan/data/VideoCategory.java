/*
 * Groups a list of videos under one category id and name, as plain get/set fields with no checks.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class VideoCategory {

    private String categoryId;
    private String categoryName;
    /**
     * Stored as given, so the list is shared with the caller; null until setVideos.
     */
    private List<VideoInfo> videos;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }
}
