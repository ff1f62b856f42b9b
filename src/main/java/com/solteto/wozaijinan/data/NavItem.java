package com.solteto.wozaijinan.data;

public class NavItem {

    private String id;
    private String bussId;
    private String name;
    private String title;
    private String type;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return id;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public String getTarget() {
        return bussId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIconUrl() {
        return img;
    }

    public String getImage() {
        return img;
    }

    public String getImageUrl() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
