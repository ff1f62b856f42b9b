/*
 * One work room's details on top of BaseResult's status: identity, text, service area, address and
 * coordinates, levels and flags, phones, and two untyped lists. Fields are plain get/set pairs,
 * some reachable under two names. The list getters cast to whatever element type the caller asks
 * for.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class WorkRoom extends BaseResult {

    private String id;
    private String userId;
    private String name;
    private String title;
    /**
     * Shared by getImageUrl/setImageUrl and getImgUrl/setImgUrl, so both names read and write one
     * value.
     */
    private String imageUrl;
    private String description;
    private String serviceArea;
    private String scopeNum;
    private String address;
    /**
     * Also reached as getBusinessStartedIn and setBusinessStartedIn; kept as text, with no date
     * parsing.
     */
    private String createDate;
    private String level;
    /**
     * vip, originalVip, isTeam and isCollected are ints returned as set and 0 until set; nothing
     * here limits their range.
     */
    private int vip;
    private int originalVip;
    private int isTeam;
    private int isCollected;
    private String friendStatus;
    /**
     * Latitude and longitude are strings, so any numeric use needs parsing by the caller.
     */
    private String latitude;
    private String longitude;
    /**
     * Stored and returned as the same reference; null until set.
     */
    private List<String> phones;
    private String shareInfo;
    /**
     * Typed List<?> so that any list can be stored. The generic getters cast it unchecked to
     * List<T>, so a wrong T fails only later, with a ClassCastException where an element is used
     * as T in the caller.
     */
    private List<?> serviceCases;
    private List<?> teamMembers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImgUrl() {
        return imageUrl;
    }

    public void setImgUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScopeNum() {
        return scopeNum;
    }

    public void setScopeNum(String scopeNum) {
        this.scopeNum = scopeNum;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBusinessStartedIn() {
        return createDate;
    }

    public void setBusinessStartedIn(String createDate) {
        this.createDate = createDate;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getOriginalVip() {
        return originalVip;
    }

    public void setOriginalVip(int originalVip) {
        this.originalVip = originalVip;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    /**
     * T is chosen by the caller's assignment, e.g. List<String> cases = room.getServiceCases(). No
     * check happens here, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getServiceCases() {
        return (List<T>) serviceCases;
    }

    public void setServiceCases(List<?> serviceCases) {
        this.serviceCases = serviceCases;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getCaseList() {
        return (List<T>) teamMembers;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getTeamMembers() {
        return (List<T>) teamMembers;
    }

    public void setTeamMembers(List<?> teamMembers) {
        this.teamMembers = teamMembers;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getTeamList() {
        return (List<T>) serviceCases;
    }
}
