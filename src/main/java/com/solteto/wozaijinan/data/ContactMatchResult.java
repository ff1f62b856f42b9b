package com.solteto.wozaijinan.data;

import java.util.List;

public class ContactMatchResult {

    private String retcode;
    private String retmsg;
    private List<ContactItem> list;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public void setList(List<ContactItem> list) {
        this.list = list;
    }

    public List<ContactItem> getContacts() {
        return list;
    }
}
