/*
 * A page of ZanUser entries on top of PageResult; getMembers and getZanUsers return the same list
 * reference.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class MemberList extends PageResult {

    private List<ZanUser> members;

    public List<ZanUser> getMembers() {
        return members;
    }

    public void setMembers(List<ZanUser> members) {
        this.members = members;
    }

    public List<ZanUser> getZanUsers() {
        return members;
    }
}
