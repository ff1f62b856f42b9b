/*
 * A plain data holder for an activity's name, title, texts, link, organizer, times, location,
 * rank, count and code. Nothing here validates or derives a value: each setter stores what it is
 * given, so a field that is never set stays null, false or 0.
 */
package com.solteto.wozaijinan.cache.model;

public class ActivityInfo {

    private String name;
    private String title;
    /**
     * false until setFlagged is called.
     */
    private boolean flagged;
    private String icon;
    private String desc;
    private String link;
    private String extra;
    private String note;
    private String detail;
    private String tag;
    private String kind;
    /**
     * Defaults to 0; any int, negative included, is kept as given.
     */
    private int rank;
    private String organizer;
    /**
     * The times are stored as strings, and no date parsing happens here.
     */
    private String startTime;
    private String endTime;
    private String location;
    /**
     * Defaults to 0, and nothing keeps it from going negative.
     */
    private int count;
    /**
     * A free string with no format check.
     */
    private String code;

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
