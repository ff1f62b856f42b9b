/*
 * Result of an upload, holding the returned path as a string.
 */
package com.solteto.wozaijinan.data;

public class UploadResult {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
