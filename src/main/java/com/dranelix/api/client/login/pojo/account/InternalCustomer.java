/*
 * Read-only customer record with getters only: e-mail, title, names, account class and designer
 * preferences. It is reached through InternalAccountResponse.getData and
 * InternalLoginResponse.Data.getCustomer, and LoginResponse.from hands it to Account.from.
 */
package com.dranelix.api.client.login.pojo.account;

import java.util.List;

/** The signed-in customer as the web shop sends it. */
public class InternalCustomer {
    private String email;
    private String title;
    private String firstName;
    private String lastName;
    private String accountClass;
    /**
     * The getter returns this same list object, so a caller that changes it changes this customer.
     */
    private List<String> designerPreferences;

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAccountClass() {
        return accountClass;
    }

    public List<String> getDesignerPreferences() {
        return designerPreferences;
    }
}
