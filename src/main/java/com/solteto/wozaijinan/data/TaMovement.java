/*
 * Read-only activity entry with title, content and time as strings; no setters are declared.
 */
package com.solteto.wozaijinan.data;

public class TaMovement {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
