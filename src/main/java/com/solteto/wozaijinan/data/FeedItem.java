/*
 * Holds one feed entry with type, title, summary, picture and an entity id, plus member and time
 * fields.
 */
package com.solteto.wozaijinan.data;

public class FeedItem {

    private String id;
    private String type;
    private String title;
    private String summary;
    private String pic;
    private String entityId;
    private String memberId;
    private String createTime;
    private String updateTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Reads pic as set, or null when it was never set.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * getPostId and getTargetId both read entityId, so the id is the same whatever the entry's
     * type.
     */
    public String getPostId() {
        return entityId;
    }

    public String getTargetId() {
        return entityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns createTime as a string, unparsed.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
