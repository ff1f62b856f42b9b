/*
 * Holds one order as a BaseResult: shop data, the other party's im id, name, member id and photo,
 * int codes for source, type, status, comment and delivery, delivery and address strings, and an
 * untyped goods list. Many fields are read under another name, such as getId for logicOrderId,
 * getMsgName for shopName, getMsgPic for logo, getShopStar for grade, getFriendName, getFriendUid
 * and getFriendImg for nickName, memberId and photo, and getCommentFlag for isCommented.
 * getOrderItems and getOrders return the same goods list cast to whatever element type the caller
 * names.
 */
package com.solteto.wozaijinan.data;

import java.io.Serializable;
import java.util.List;

public class Order extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the value getId returns, so any code that keys orders by getId is keying them by
     * this field.
     */
    private String logicOrderId;
    private String shopId;
    private String shopName;
    private String logo;
    private String grade;
    private String imId;
    private String nickName;
    private String memberId;
    private String photo;
    /**
     * sourceType, type and status are raw ints with no range check; each defaults to 0 when never
     * set, so a missing value reads as 0.
     */
    private int sourceType;
    private int type;
    private int status;
    private int isCommented;
    /**
     * createTime and dueTime are strings, so no date parsing or comparison happens here.
     */
    private String createTime;
    private String dueTime;
    /**
     * An int rather than a boolean, so it keeps whatever number is set, 0 by default.
     */
    private int needDeliver;
    private String deliverCompany;
    private String deliverNo;
    private String receiver;
    private String phone;
    private String address;
    /**
     * A field distinct from address, reached through getGetAddress and setGetAddress; setAddress
     * never touches it.
     */
    private String getAddress;
    private String prompt;
    private int isConsortium;
    private int isRecommend;
    private String merchantPhone;
    /**
     * getRemark and getOrderNote both read this field.
     */
    private String remark;
    /**
     * Stored by reference with no element type, so getOrderItems and getOrders hand back the very
     * list that was set.
     */
    private List<?> goodsList;

    public String getLogicOrderId() {
        return logicOrderId;
    }

    public void setLogicOrderId(String logicOrderId) {
        this.logicOrderId = logicOrderId;
    }

    public String getId() {
        return logicOrderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMsgName() {
        return shopName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMsgPic() {
        return logo;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getShopStar() {
        return grade;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFriendName() {
        return nickName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFriendUid() {
        return memberId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFriendImg() {
        return photo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public int getCommentFlag() {
        return isCommented;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public int getNeedDeliver() {
        return needDeliver;
    }

    public void setNeedDeliver(int needDeliver) {
        this.needDeliver = needDeliver;
    }

    public String getDeliverCompany() {
        return deliverCompany;
    }

    public void setDeliverCompany(String deliverCompany) {
        this.deliverCompany = deliverCompany;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getIsConsortium() {
        return isConsortium;
    }

    public void setIsConsortium(int isConsortium) {
        this.isConsortium = isConsortium;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNote() {
        return remark;
    }

    public void setGoodsList(List<?> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The cast is unchecked: asking for the wrong T compiles and only fails when an element is
     * used as that type.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getOrderItems() {
        return (List<T>) goodsList;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getOrders() {
        return (List<T>) goodsList;
    }
}
