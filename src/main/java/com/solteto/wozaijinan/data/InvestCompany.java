/*
 * Holds a company's id, name and logo as strings, set through setters and read through getName and
 * getLogo; each is null until set.
 */
package com.solteto.wozaijinan.data;

public class InvestCompany {

    private String id;
    private String name;
    private String logo;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
