package com.dranelix.api.client.login.pojo.status;

/** The answer of the sign-in status call: whether the session is signed in, and as which account. */
public class StatusResponse {
    private boolean authenticated;
    private String account;

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getAccount() {
        return account;
    }
}
