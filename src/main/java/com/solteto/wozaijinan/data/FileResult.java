package com.solteto.wozaijinan.data;

/** One picture of a goods: the name an upload gives it, or the image a goods detail lists; one value. */
public class FileResult {

    private String img;

    public void setFilename(String filename) {
        this.img = filename;
    }

    public String getFilename() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return img;
    }
}
