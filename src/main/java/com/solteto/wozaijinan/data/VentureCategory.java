/*
 * Read-only description of one category: name, text, picture, a count label, a post count, and
 * settings for its posts and display. It can pass through Java serialization.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;

public class VentureCategory implements Serializable {

    /**
     * Fixed version number; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String description;
    private String imageUrl;
    private String countLabel;
    private int postCount;
    private String postTitle;
    private int postType;
    private int displayMode;

    /**
     * The category's id is read under the name getType.
     */
    public String getType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCountLabel() {
        return countLabel;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostType() {
        return postType;
    }

    public int getDisplayMode() {
        return displayMode;
    }
}
