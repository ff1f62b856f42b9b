/*
 * A named area entry in which setId and setCid write the same id field, so whichever runs last
 * wins.
 */
package com.solteto.wozaijinan.data;

public class AreaItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCid(String cid) {
        this.id = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
