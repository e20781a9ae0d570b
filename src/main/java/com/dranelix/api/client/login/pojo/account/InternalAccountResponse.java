package com.dranelix.api.client.login.pojo.account;

/** The answer of the customer calls: the customer under "data". */
public class InternalAccountResponse {
    private InternalCustomer data;

    public InternalCustomer getData() {
        return data;
    }
}
