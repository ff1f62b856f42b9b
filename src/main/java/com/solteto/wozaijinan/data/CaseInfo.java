/*
 * A server answer for one case with id, name, info and images, each a String. Unlike CaseItem,
 * images here is a single String, not an array, and retcode comes from BaseResult.
 */
package com.solteto.wozaijinan.data;

public class CaseInfo extends BaseResult {

    private String id;
    private String name;
    private String info;
    private String images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
