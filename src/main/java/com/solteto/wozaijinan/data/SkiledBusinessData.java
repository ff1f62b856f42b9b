/*
 * Skilled-service business record on BaseBusinessData with title, service area, team type, VIP
 * level and a vvip value. vvip is reachable under two name pairs, getVvip and setVvip or
 * getVvipFlag and setVvipFlag, which read and write one field.
 */
package com.solteto.wozaijinan.data;

public class SkiledBusinessData extends BaseBusinessData {

    private String title;
    private String serviceArea;
    /**
     * teamType and vipLevel are plain int codes that default to 0 when unset.
     */
    private int teamType;
    private int vipLevel;
    private int vvip;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVvip() {
        return vvip;
    }

    public void setVvip(int vvip) {
        this.vvip = vvip;
    }

    public int getVvipFlag() {
        return vvip;
    }

    /**
     * Writes the same field as setVvip; after setVvip(1) then setVvipFlag(0), both getVvip and
     * getVvipFlag return 0.
     */
    public void setVvipFlag(int vvip) {
        this.vvip = vvip;
    }
}
