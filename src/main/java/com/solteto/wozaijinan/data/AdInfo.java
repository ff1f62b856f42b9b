package com.solteto.wozaijinan.data;

public class AdInfo {

    private String retcode;
    private String retmsg;
    private String adId;
    private String img;
    private String title;
    private String content;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetCode() {
        return retcode;
    }

    public String getResultCode() {
        return retcode;
    }

    public String getStatus() {
        return retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRetMsg() {
        return retmsg;
    }

    public String getResultMessage() {
        return retmsg;
    }

    public String getMessage() {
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
