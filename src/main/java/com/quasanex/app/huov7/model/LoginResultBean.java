/*
 * Holds only a user token, read through its getter.
 */
package com.quasanex.app.huov7.model;

public class LoginResultBean {
    private String user_token;

    public String getUser_token() {
        return user_token;
    }
}
