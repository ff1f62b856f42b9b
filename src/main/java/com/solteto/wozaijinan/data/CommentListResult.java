/*
 * Carries a page with two lists: typed message details, and comments of any element type.
 */
package com.solteto.wozaijinan.data;

import com.solteto.wozaijinan.cache.model.NotifyDetail;
import java.util.List;

public class CommentListResult extends PageResult {

    private List<NotifyDetail> list;
    private List<?> comments;

    public List<NotifyDetail> getList() {
        return list;
    }

    public void setList(List<NotifyDetail> list) {
        this.list = list;
    }

    /**
     * Same list as getList.
     */
    public List<NotifyDetail> getMessages() {
        return list;
    }

    /**
     * The cast is unchecked: T is chosen by the caller, and a wrong choice fails only when an
     * element is read as T.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getComments() {
        return (List<T>) comments;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
    }
}
