package com.solteto.wozaijinan.data;

/**
 * Holds one comment with author id, name, picture, text and two times; several setters and getters
 * share a field, so callers using different names read and write the same value.
 */
public class CommentItem3 {

    private String id;
    private String uid;
    private String memberId;
    private String userName;
    private String image;
    private String content;
    private String createTime;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Reads uid; memberId is a separate field and is not returned here.
     */
    public String getUserId() {
        return uid;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /** The parsers give the author as a nick name or a user name: one value. */
    public void setNickName(String nickName) {
        this.userName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Writes the same field as setNickName, so whichever of the two runs last wins.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * getUserPhoto, getAvatarUrl and getHeadUrl all read image, which setImage and setAvatar both
     * write; the last write wins for all three.
     */
    public String getUserPhoto() {
        return image;
    }

    public String getAvatarUrl() {
        return image;
    }

    public String getHeadUrl() {
        return image;
    }

    public void setAvatar(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Same field as getCreateTime; getTime reads the separate time field.
     */
    public String getCommentTime() {
        return createTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
