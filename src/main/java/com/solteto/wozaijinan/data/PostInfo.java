package com.solteto.wozaijinan.data;

public class PostInfo {

    private String id;
    private String title;
    private String brief;
    private String image;
    private String images;
    private String uid;
    private String nickName;
    private String viewCount;
    private String favCount;
    private String commentCount;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getViewCount() {
        return viewCount;
    }
}
