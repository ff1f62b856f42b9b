/*
 * A page whose list has no fixed element type: getList, getItems, getMessages and getMessageList
 * each cast the same list to whatever T the caller asks for. getStatus and getResultCode read the
 * inherited retcode, getResultMessage reads retmsg, and getOffset reads start.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class MessagePage extends PageResult {

    private List<?> list;

    public String getStatus() {
        return retcode;
    }

    public String getResultCode() {
        return retcode;
    }

    public String getResultMessage() {
        return retmsg;
    }

    public int getOffset() {
        return start;
    }

    /**
     * The cast is unchecked, so a wrong T compiles and only fails with a ClassCastException once
     * an element is used as that type.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList() {
        return (List<T>) list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getMessages() {
        return (List<T>) list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getMessageList() {
        return (List<T>) list;
    }
}
