/*
 * Holds one post as a BaseResult: id, title, brief, images, two time strings, source, a static
 * url, counts kept as strings, flags, a UserInfo and a CommentItem. Many getters use another name,
 * such as getId for postId, getDescription for brief, getLastPostTime for time, getShareUrl for
 * staticUrl, getBrowseCount and getBrownText for viewCount, getCollectCount for favCount, getType
 * for isJinghua, getPostType for showProfile and getDetail for contentItem.
 */
package com.solteto.wozaijinan.data;

public class PostItem extends BaseResult {

    private String postId;
    private String title;
    private String brief;
    /**
     * A single string rather than an array, so nothing here splits it into separate entries.
     */
    private String images;
    /**
     * createTime and time are separate fields: getCreateTime reads this one, while getTime and
     * getLastPostTime read time.
     */
    private String createTime;
    private String time;
    private String source;
    private String staticUrl;
    /**
     * The counts are strings, kept exactly as set, so no arithmetic or parsing happens here.
     */
    private String viewCount;
    private String commentCount;
    private String upCount;
    private String downCount;
    private String favCount;
    private String isUp;
    /**
     * getType returns this string, and getPostType returns the int showProfile, which is 0 until
     * set.
     */
    private String isJinghua;
    private int showProfile;
    private UserInfo user;
    /**
     * Stored by reference and read back through getDetail, so the caller's object is the one
     * returned.
     */
    private CommentItem contentItem;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDescription() {
        return brief;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLastPostTime() {
        return time;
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

    public String getShareUrl() {
        return staticUrl;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getBrowseCount() {
        return viewCount;
    }

    public String getBrownText() {
        return viewCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getUpCount() {
        return upCount;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }

    public String getCollectCount() {
        return favCount;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public void setIsJinghua(String isJinghua) {
        this.isJinghua = isJinghua;
    }

    public String getType() {
        return isJinghua;
    }

    public void setShowProfile(int showProfile) {
        this.showProfile = showProfile;
    }

    public int getPostType() {
        return showProfile;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setContentItem(CommentItem contentItem) {
        this.contentItem = contentItem;
    }

    public CommentItem getDetail() {
        return contentItem;
    }
}
