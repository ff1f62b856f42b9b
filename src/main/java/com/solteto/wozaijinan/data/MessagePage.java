package com.solteto.wozaijinan.data;

import java.util.List;

public class MessagePage {

    private String retcode;
    private String retmsg;
    private int total;
    private int start;
    private List<?> list;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getCode() {
        return retcode;
    }

    public String getStatus() {
        return retcode;
    }

    public String getResultCode() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getMessage() {
        return retmsg;
    }

    public String getResultMessage() {
        return retmsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getOffset() {
        return start;
    }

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
