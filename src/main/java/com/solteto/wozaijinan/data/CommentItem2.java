/*
 * Holds one review with the reviewer's nick name and photo, its text, images, time, an int type
 * and a nested reply; getters expose several fields under other names.
 */
package com.solteto.wozaijinan.data;

public class CommentItem2 {

    private String orderId;
    private String memberId;
    private String nickName;
    private String memberPhoto;
    private String content;
    private String images;
    private String createTime;
    private int type;
    private ReplyDetail reply;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Reads nickName, which is written through setNickName.
     */
    public String getUserName() {
        return nickName;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    /**
     * Reads memberPhoto, which is written through setMemberPhoto.
     */
    public String getAvatar() {
        return memberPhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * images is returned as one string, unsplit.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return createTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads type, so the rating a caller gets is the int given to setType, with no range check.
     */
    public int getRating() {
        return type;
    }

    /**
     * Null unless setReply was called.
     */
    public ReplyDetail getReply() {
        return reply;
    }

    public void setReply(ReplyDetail reply) {
        this.reply = reply;
    }
}
