/*
 * One user in a list of likers: ids, nickname, photo and a time, each set through its own setter.
 * uid reads back as getUserId, nickname as getName, and photo under both getPhoto and getAvatar.
 */
package com.solteto.wozaijinan.data;

public class ZanUser {

    private String id;
    private String uid;
    private String nickname;
    private String photo;
    private String createTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAvatar() {
        return photo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
