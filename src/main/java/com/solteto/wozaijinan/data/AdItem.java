/*
 * A plain holder for one ad entry. The content field is read under three names, getLink, getTarget
 * and getValue, so all three always agree. pic comes back as getImageUrl and summary as
 * getDescription, while type is a String with its own getter and setter. id can be set but has no
 * getter here.
 */
package com.solteto.wozaijinan.data;

public class AdItem {

    private String id;
    private String pic;
    private String type;
    private String content;
    private String title;
    private String summary;

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getImageUrl() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return content;
    }

    public String getTarget() {
        return content;
    }

    public String getValue() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return summary;
    }
}
