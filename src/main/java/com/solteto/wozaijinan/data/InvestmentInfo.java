/*
 * Holds one investment listing: strings for title, content, area, model and contact details, int
 * view and comment counts, and a list of InvestCompany entries. Each field has a plain getter and
 * setter with no checks, so null strings and an absent company list pass through unchanged.
 */
package com.solteto.wozaijinan.data;

import java.util.List;

public class InvestmentInfo {

    private String id;
    private String title;
    private String content;
    private String area;
    private String model;
    private String contact;
    private String contactPhone;
    /**
     * Both counts default to 0 when never set, which reads the same as a real zero.
     */
    private int viewCount;
    private int commentCount;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getCompanies.
     */
    private List<InvestCompany> companies;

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<InvestCompany> getCompanies() {
        return companies;
    }

    public void setCompanies(List<InvestCompany> companies) {
        this.companies = companies;
    }
}
