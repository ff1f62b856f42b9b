/*
 * The home page as a list of video categories; getStatus returns the retcode inherited from
 * BaseResult.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class WeishiHomePage extends BaseResult {

    private List<VideoCategory> categories;

    public String getStatus() {
        return retcode;
    }

    public List<VideoCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<VideoCategory> categories) {
        this.categories = categories;
    }
}
