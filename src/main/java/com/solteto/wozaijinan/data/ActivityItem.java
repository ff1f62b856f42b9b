/*
 * A plain holder for an activity entry, whose img and brief are read back as getImageUrl and
 * getDescription; id has a setter but no getter here.
 */
package com.solteto.wozaijinan.data;

public class ActivityItem {

    private String id;
    private String img;
    private String title;
    private String brief;

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImageUrl() {
        return img;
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
}
