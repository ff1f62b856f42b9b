/*
 * Carries a page of CommentItem3 comments; getComments returns the list set through setList.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class CommentPage extends PageResult {

    private List<CommentItem3> list;

    public void setList(List<CommentItem3> list) {
        this.list = list;
    }

    public List<CommentItem3> getComments() {
        return list;
    }
}
