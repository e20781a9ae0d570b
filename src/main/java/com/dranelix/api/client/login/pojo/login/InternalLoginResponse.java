package com.dranelix.api.client.login.pojo.login;

import com.dranelix.api.client.login.pojo.account.InternalCustomer;

/**
 * The answer of sign-in and registration: {@link #getResponse()} is the signed status
 * (SIGNED_IN, NOT_SIGNED_IN), the account and customer are under "data", refusals under "errors".
 */
public class InternalLoginResponse {
    private String response;
    private Data data;
    private InternalLoginErrors errors;

    public String getResponse() {
        return response;
    }

    public Data getData() {
        return data;
    }

    public InternalLoginErrors getErrors() {
        return errors;
    }

    public static class Data {
        private String account;
        private InternalCustomer customer;

        public String getAccount() {
            return account;
        }

        public InternalCustomer getCustomer() {
            return customer;
        }
    }
}
