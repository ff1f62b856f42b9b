/*
 * Holds one message and its optional reply as MessageListApi.parseMessages fills them.
 * AppUtils.buildMessageItems turns each record into a message row and, when replyContent is
 * non-empty, a reply row, reading the fields through the getters below. A subclass works as
 * parseMessages' recordType only if it has an accessible no-argument constructor.
 */
package com.solteto.wozaijinan.cache.model;

public class NotifyRecord {

    private String id;
    private String goodId;
    private String shopName;
    private String shopMemberId;
    private String shopMemberPic;
    private String fromId;
    private String fromName;
    private String fromPic;
    /**
     * Set by parseMessages when fromId equals the given user id; buildMessageItems reads it
     * through isReply to mark the message row as the user's own.
     */
    private boolean fromSelf;
    private String content;
    /**
     * From the reply's "state" key, 0 when missing; becomes the message row's read state.
     */
    private int state;
    private String createTime;
    private String updateTime;
    private String replyId;
    /**
     * A null or empty value means buildMessageItems adds no reply row for this record.
     */
    private String replyContent;
    private int replyState;
    private String replyCreateTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getTitle() {
        return goodId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReplyUserName() {
        return shopName;
    }

    public void setShopMemberId(String shopMemberId) {
        this.shopMemberId = shopMemberId;
    }

    public String getReplyUserId() {
        return shopMemberId;
    }

    public void setShopMemberPic(String shopMemberPic) {
        this.shopMemberPic = shopMemberPic;
    }

    public String getReplyAvatar() {
        return shopMemberPic;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getUserId() {
        return fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getUserName() {
        return fromName;
    }

    public void setFromPic(String fromPic) {
        this.fromPic = fromPic;
    }

    public String getAvatar() {
        return fromPic;
    }

    public void setFromSelf(boolean fromSelf) {
        this.fromSelf = fromSelf;
    }

    public boolean isReply() {
        return fromSelf;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReadState() {
        return state;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return updateTime;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyState(int replyState) {
        this.replyState = replyState;
    }

    public int getReplyReadState() {
        return replyState;
    }

    public void setReplyCreateTime(String replyCreateTime) {
        this.replyCreateTime = replyCreateTime;
    }

    public String getReplyTime() {
        return replyCreateTime;
    }
}
