/*
 * A server answer for one case entry that adds an id, name, style, phone, description and
 * experience, all Strings, to BaseResult's retcode and retmsg. Images come in two fields. images
 * is an array with only a setter here, and imageUrl is a single String with its own getter and
 * setter. The two are not linked, so setting one leaves the other as it was.
 */
package com.solteto.wozaijinan.data;

public class CaseItem extends BaseResult {

    private String id;
    private String name;
    private String[] images;
    private String imageUrl;
    private String style;
    private String phone;
    private String description;
    private String experience;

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

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
