/*
 * A server answer describing one ad, with retcode and retmsg inherited from BaseResult. Several
 * getters share a field: getResultCode and getStatus return retcode, getResultMessage returns
 * retmsg, and getImg, getImage and getImageUrl all return img, so setting img once serves all
 * three. adId is read back through getId.
 */
package com.solteto.wozaijinan.data;

public class AdInfo extends BaseResult {

    private String adId;
    private String img;
    private String title;
    private String content;

    public String getResultCode() {
        return retcode;
    }

    public String getStatus() {
        return retcode;
    }

    public String getResultMessage() {
        return retmsg;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getId() {
        return adId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImage() {
        return img;
    }

    public String getImageUrl() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
