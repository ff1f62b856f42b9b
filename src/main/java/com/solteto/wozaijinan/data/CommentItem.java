/*
 * Holds one comment with its author as a UserInfo, its text, two time strings and a floor number.
 */
package com.solteto.wozaijinan.data;

public class CommentItem {

    private String id;
    private String commentId;
    private String content;
    private String createTime;
    private String time;
    private int floor;
    private UserInfo user;

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Alias of getContent: both read content, so setContent feeds both.
     */
    public String getContents() {
        return content;
    }

    /**
     * createTime and time are separate fields; this reads only createTime, so a value given
     * through setTime is not seen here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    /**
     * Returns the held UserInfo itself, so changes made through the returned object show here too.
     */
    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
