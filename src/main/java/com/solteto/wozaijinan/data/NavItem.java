package com.solteto.wozaijinan.data;

public class NavItem {

    private String bussId;
    private String title;
    private String type;
    private String img;
    private String url;

    /** The channel code ("90001", ...): the menu items set it as the id, the home data as the type. */
    public String getId() {
        return type;
    }

    public void setId(String id) {
        this.type = id;
    }

    public String getChannelId() {
        return type;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public String getTarget() {
        return bussId;
    }

    /** The menu items set a name, the home data a title: one value. */
    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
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
