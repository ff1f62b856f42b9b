/*
 * Holds one notice as a BaseResult: status, title, content, category, reward, contact, dates, two
 * image arrays and the poster's id, name and picture. Several accessor names share one field:
 * getContent and getInfo, with their setters, share content; getReward and getPrice share reward;
 * getFaceToFace, getNegotiable and getRewardType share faceToFace; getEndDate and getEndTime share
 * endDate; getMemberPhoto, setMemberPhoto and setMemberPic share memberPic.
 */
package com.solteto.wozaijinan.data;

public class Notice extends BaseResult {

    /**
     * status is an int that defaults to 0 when never set.
     */
    private int status;
    private String id;
    private String title;
    private String content;
    private String category;
    private String categoryText;
    private String reward;
    /**
     * setFaceToFace, setNegotiable and setRewardType all overwrite this one int, so the last
     * setter to run wins; for example setNegotiable(1) then setRewardType(2) leaves all three
     * getters returning 2.
     */
    private int faceToFace;
    private String sendToSkill;
    private String tel;
    private String endDate;
    /**
     * getCreateTime and getTime both read this string, kept in whatever format it was set.
     */
    private String createTime;
    /**
     * images and imgs are separate arrays: setImgs fills only imgs, while getImages reads only
     * images.
     */
    private String[] images;
    private String[] imgs;
    private String memberId;
    private String memberName;
    private String memberPic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getInfo() {
        return content;
    }

    /**
     * Writes content, so it replaces whatever setContent stored before, and the reverse.
     */
    public void setInfo(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPrice() {
        return reward;
    }

    /**
     * Writes reward, so setReward and setPrice overwrite one another and both getters see the last
     * value.
     */
    public void setPrice(String reward) {
        this.reward = reward;
    }

    public int getFaceToFace() {
        return faceToFace;
    }

    public void setFaceToFace(int faceToFace) {
        this.faceToFace = faceToFace;
    }

    public int getNegotiable() {
        return faceToFace;
    }

    public int getRewardType() {
        return faceToFace;
    }

    public void setNegotiable(int faceToFace) {
        this.faceToFace = faceToFace;
    }

    public void setRewardType(int faceToFace) {
        this.faceToFace = faceToFace;
    }

    public String getSendToSkill() {
        return sendToSkill;
    }

    public void setSendToSkill(String sendToSkill) {
        this.sendToSkill = sendToSkill;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endDate;
    }

    public void setEndTime(String endDate) {
        this.endDate = endDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return createTime;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getMemberPhoto() {
        return memberPic;
    }

    public void setMemberPhoto(String memberPic) {
        this.memberPic = memberPic;
    }
}
