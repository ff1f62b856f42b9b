package com.solteto.wozaijinan.data;

public class InvestmentInfo {

    private String contactPhone;

    public String getContactPhone() {
        return contactPhone;
    }
}
