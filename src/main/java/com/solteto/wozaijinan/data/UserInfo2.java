/*
 * Holds one user's profile and a page of their feed items as a plain bean. Each field is written
 * through a setter named after the field and read through getters under other names, and several
 * of those getters share one field. Code and message carry the response status and its text, while
 * pageCount and feedList carry the paging total and the items.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class UserInfo2 {

    /**
     * Status code of the response; getRetcode and getStatus both return it, so either name sees
     * the value set by setCode.
     */
    private String code;
    /**
     * getMessage and getRetmsg return this same text.
     */
    private String message;
    private String uid;
    private String account;
    /**
     * Read back under two names, getName and getNickname.
     */
    private String username;
    /**
     * Picture address, read through either getAvatar or getAvatarUrl.
     */
    private String img;
    private String imid;
    private String gender;
    private String level;
    private String originalVip;
    private String authStatus;
    private String isFriend;
    private String shopId;
    private String skillId;
    /**
     * getTotalCount and getTotalPages both return this one int, which stays 0 until setPageCount
     * is called.
     */
    private int pageCount;
    /**
     * getMovements and getItems return the same list reference, null until setFeedList is called;
     * the setter keeps the caller's list itself, so the caller's later changes show through both
     * getters.
     */
    private List<FeedItem> feedList;

    public void setCode(String code) {
        this.code = code;
    }

    public String getRetcode() {
        return code;
    }

    public String getStatus() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRetmsg() {
        return message;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return username;
    }

    public String getNickname() {
        return username;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAvatar() {
        return img;
    }

    public String getAvatarUrl() {
        return img;
    }

    public void setImid(String imid) {
        this.imid = imid;
    }

    public String getImId() {
        return imid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSex() {
        return gender;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVipLevel() {
        return level;
    }

    public void setOriginalVip(String originalVip) {
        this.originalVip = originalVip;
    }

    public String getVipType() {
        return originalVip;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthorStatus() {
        return authStatus;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getRelation() {
        return isFriend;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return pageCount;
    }

    public int getTotalPages() {
        return pageCount;
    }

    public void setFeedList(List<FeedItem> feedList) {
        this.feedList = feedList;
    }

    public List<FeedItem> getMovements() {
        return feedList;
    }

    public List<FeedItem> getItems() {
        return feedList;
    }
}
