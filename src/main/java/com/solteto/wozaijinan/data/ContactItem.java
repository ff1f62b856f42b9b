/*
 * Holds one matched contact: a user id, a phone number and a friend flag, each kept as a string.
 */
package com.solteto.wozaijinan.data;

public class ContactItem {

    private String uid;
    private String tel;
    private String isFriend;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return uid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return tel;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns isFriend as a string, not a boolean, so callers compare the text.
     */
    public String getFriendFlag() {
        return isFriend;
    }
}
