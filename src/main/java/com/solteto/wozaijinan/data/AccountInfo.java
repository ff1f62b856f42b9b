/*
 * A server answer holding an account string next to the inherited retcode, which getStatus also
 * returns.
 */
package com.solteto.wozaijinan.data;

public class AccountInfo extends BaseResult {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatus() {
        return retcode;
    }
}
