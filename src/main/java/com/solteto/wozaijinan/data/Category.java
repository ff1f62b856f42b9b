/*
 * A Serializable holder for one category with its counts and a post's title and digest. Several
 * getters read fields under other names: getCategoryType returns id, getPostCount returns postNum,
 * getCommentCount returns commentNum, getPostContent returns postDigest and getListMode returns
 * isGood.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * A fixed version id for Java serialization, so stored forms stay readable while the fields
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String image;
    private String description;
    private int postNum;
    private int commentNum;
    private String postTitle;
    private String postDigest;
    private int isGood;
    /**
     * isOfficial can be set but has no getter here.
     */
    private int isOfficial;
    /**
     * status has a getter but no setter here, and as an int field it defaults to 0.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns id, so the category type is the same string as the id.
     */
    public String getCategoryType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getPostCount() {
        return postNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentCount() {
        return commentNum;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostDigest(String postDigest) {
        this.postDigest = postDigest;
    }

    public String getPostContent() {
        return postDigest;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    /**
     * The isGood flag is handed out as the list mode, so setIsGood is what changes this value.
     */
    public int getListMode() {
        return isGood;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public int getStatus() {
        return status;
    }
}
