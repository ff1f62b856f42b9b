/*
 * Carries the contacts list on top of the inherited result fields; getContacts reads what setList
 * stored.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class ContactMatchResult extends BaseResult {

    private List<ContactItem> list;

    public void setList(List<ContactItem> list) {
        this.list = list;
    }

    public List<ContactItem> getContacts() {
        return list;
    }
}
