/*
 * A base holder for a business's id, name and logo, with logo read as getImageUrl; tel and intro
 * are protected and have no accessors here, so subclasses reach them directly.
 */
package com.solteto.wozaijinan.data;

public class BaseBusinessData {

    protected String id;
    protected String name;
    protected String logo;
    protected String tel;
    protected String intro;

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

    public void setLogo(String logo) {
    this.logo = logo;
    }

    public String getImageUrl() {
    return logo;
    }
}
