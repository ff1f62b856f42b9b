package com.solteto.wozaijinan.data;

import com.solteto.wozaijinan.cache.model.NotifyDetail;
import java.util.List;

public class CommentListResult {

    private String retCode;
    private String retMsg;
    private int total;
    private int start;
    private List<NotifyDetail> list;
    private List<?> comments;

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetcode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetcode() {
        return retCode;
    }

    public String getCode() {
        return retCode;
    }

    public void setCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetmsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getMessage() {
        return retMsg;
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

    public List<NotifyDetail> getList() {
        return list;
    }

    public void setList(List<NotifyDetail> list) {
        this.list = list;
    }

    public List<NotifyDetail> getMessages() {
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getComments() {
        return (List<T>) comments;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
    }
}
