package com.solteto.wozaijinan.data;

import java.util.List;

public class HomeData {

    private String retCode;
    private String retMsg;
    private List<NavItem> funcs;
    private List<NavItem> subModels;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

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
