/*
 * Holds one message as strings, with several getters that read the same field under other names.
 * getUserId and getFriendId return uid; getTitle, getName and getNickname return title; getAvatar
 * and getAvatarUrl return img; getTime and getCreateTime return date; getOperation returns oper
 * and getTargetId returns entityId.
 */
package com.solteto.wozaijinan.data;

public class MessageItem {

    /**
     * id and msgId are separate: setId changes what getId and getMessageId return but leaves
     * getMsgId untouched.
     */
    private String id;
    private String msgId;
    private String uid;
    private String title;
    private String img;
    private String content;
    /**
     * date is a plain string, so no time parsing happens here and its format is whatever was set.
     */
    private String date;
    /**
     * getType and getMessageType both read this field.
     */
    private String type;
    private String oper;
    private String entityId;
    private String status;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getFriendId() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public String getNickname() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAvatar() {
        return img;
    }

    public String getAvatarUrl() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return date;
    }

    public String getCreateTime() {
        return date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageType() {
        return type;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOperation() {
        return oper;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getTargetId() {
        return entityId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
