/*
 * Holds a member's profile as a BaseResult: names, photos, description, address, contact details,
 * a position as lat and lon strings, int counters and flags, and lists of CaseItem and SkillMember
 * entries. Values only go in through setters, and each field stays null or 0 until its setter
 * runs.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class MemberDetail extends BaseResult {

    /**
     * id and memberId are separate fields; setting one does not fill the other.
     */
    private String id;
    private String memberId;
    private String name;
    private String nickname;
    private String logo;
    private String memberPhoto;
    private String description;
    private String address;
    private String contact;
    /**
     * contact and contactArray are also separate, so setting the single string leaves the array as
     * it was, and the reverse.
     */
    private String[] contactArray;
    private String businessStartedIn;
    private String scope;
    private String scopeNum;
    private String rank;
    /**
     * lat and lon are strings, so no coordinate parsing or range check happens when they are set.
     */
    private String lat;
    private String lon;
    private String imId;
    private String friend;
    private String shareUrl;
    /**
     * fav, team and originalVip are ints stored as given; no value is rejected.
     */
    private int fav;
    private int team;
    private int originalVip;
    /**
     * The lists and the contact array are stored by reference, so later changes by the caller show
     * through this object.
     */
    private List<CaseItem> cases;
    private List<SkillMember> skillMembers;

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactArray(String[] contactArray) {
        this.contactArray = contactArray;
    }

    public void setBusinessStartedIn(String businessStartedIn) {
        this.businessStartedIn = businessStartedIn;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setScopeNum(String scopeNum) {
        this.scopeNum = scopeNum;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setOriginalVip(int originalVip) {
        this.originalVip = originalVip;
    }

    public void setCases(List<CaseItem> cases) {
        this.cases = cases;
    }

    public void setSkillMembers(List<SkillMember> skillMembers) {
        this.skillMembers = skillMembers;
    }
}
