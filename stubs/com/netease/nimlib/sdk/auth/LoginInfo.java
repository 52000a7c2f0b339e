/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
