/*
 * A PageResult carrying a list of ActivityInfo entries, stored as given by setList.
 */
package com.solteto.wozaijinan.data;

import com.solteto.wozaijinan.cache.model.ActivityInfo;
import java.util.List;

public class MessagePage2 extends PageResult {

    private List<ActivityInfo> list;

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }
}
