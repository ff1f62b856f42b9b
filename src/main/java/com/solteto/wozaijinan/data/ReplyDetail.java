/*
 * Reply record holding author name, id, content and creation time as strings; name has a getter
 * but no setter here, while id and createTime have setters but no getters.
 */
package com.solteto.wozaijinan.data;

public class ReplyDetail {

    private String name;
    private String id;
    private String content;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
