/*
 * A BaseResult carrying two NavItem lists: funcs, read through getNavItems, and subModels, read
 * through getPromos. Both are null until their setters run.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class HomeData extends BaseResult {

    private List<NavItem> funcs;
    private List<NavItem> subModels;

    public void setFuncs(List<NavItem> funcs) {
        this.funcs = funcs;
    }

    public List<NavItem> getNavItems() {
        return funcs;
    }

    public void setSubModels(List<NavItem> subModels) {
        this.subModels = subModels;
    }

    public List<NavItem> getPromos() {
        return subModels;
    }
}
