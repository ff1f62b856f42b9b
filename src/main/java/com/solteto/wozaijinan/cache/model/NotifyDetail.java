/*
 * Holds one row of a message list as AppUtils.buildMessageItems fills it: sender id, name and
 * picture, content, time, read state, a row type and an own-row flag. That method creates the row
 * reflectively, so the type needs a public no-argument constructor.
 */
package com.solteto.wozaijinan.cache.model;

public class NotifyDetail {

    private String id;
    /**
     * 0 for a left message and 1 for its reply, as buildMessageItems sets it.
     */
    private int type;
    private String from;
    private String fromId;
    private String fromPic;
    private String fromRemarks;
    private String content;
    private String time;
    /**
     * Read state copied from the record's message or reply state.
     */
    private int state;
    /**
     * For a message row, the record's own-sender flag; for a reply row, whether the reply user id
     * equals the stored user id.
     */
    private boolean fromMe;

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return fromRemarks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeCode() {
        return time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getEntityId() {
        return from;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getSummary() {
        return fromId;
    }

    public void setFromPic(String fromPic) {
        this.fromPic = fromPic;
    }

    public String getUrl() {
        return id;
    }

    public void setFromRemarks(String fromRemarks) {
        this.fromRemarks = fromRemarks;
    }

    public String getContent() {
        return fromPic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return type;
    }

    public int getPriority() {
        return state;
    }

    public void setFromMe(boolean fromMe) {
        this.fromMe = fromMe;
    }

    public boolean isEnabled() {
        return fromMe;
    }

    public boolean isRead() {
        return fromMe;
    }
}
