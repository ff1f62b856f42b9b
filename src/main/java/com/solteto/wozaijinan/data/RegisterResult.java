/*
 * Registration response: the shared BaseResult outcome plus the email set on it.
 */
package com.solteto.wozaijinan.data;

public class RegisterResult extends BaseResult {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
