/*
 * Skill team member with id, name and photo; the photo is stored by setPhoto and read back through
 * getImage.
 */
package com.solteto.wozaijinan.data;

public class SkillMember {

    private String id;
    private String name;
    private String photo;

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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the photo stored by setPhoto.
     */
    public String getImage() {
        return photo;
    }
}
