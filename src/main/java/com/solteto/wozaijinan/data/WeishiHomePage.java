package com.solteto.wozaijinan.data;

import java.util.List;

public class WeishiHomePage {

    private String retCode;
    private String retMsg;
    private List<VideoCategory> categories;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getStatus() {
        return retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getMessage() {
        return retMsg;
    }

    public List<VideoCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<VideoCategory> categories) {
        this.categories = categories;
    }
}
