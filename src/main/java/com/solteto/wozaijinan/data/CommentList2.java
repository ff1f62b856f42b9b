/*
 * Carries a page of CommentItem2 reviews on top of the inherited page fields.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class CommentList2 extends PageResult {

    private List<CommentItem2> list;

    /**
     * Returns the inherited retcode string unchanged.
     */
    public String getStatus() {
        return retcode;
    }

    public void setList(List<CommentItem2> list) {
        this.list = list;
    }

    public List<CommentItem2> getComments() {
        return list;
    }
}
