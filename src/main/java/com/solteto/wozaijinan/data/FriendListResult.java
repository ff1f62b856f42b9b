package com.solteto.wozaijinan.data;

import java.util.List;

/**
 * Carries a list of UserInfo friends on top of the inherited result fields.
 */
public class FriendListResult extends BaseResult {

    private List<UserInfo> list;

    /**
     * Returns the inherited retcode unchanged.
     */
    public String getStatus() {
        return retcode;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }

    /**
     * Same list as getList.
     */
    public List<UserInfo> getFriendList() {
        return list;
    }
}
