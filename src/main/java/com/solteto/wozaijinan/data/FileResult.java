package com.solteto.wozaijinan.data;

public class FileResult {

    private String filename;
    private String img;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return img;
    }
}
