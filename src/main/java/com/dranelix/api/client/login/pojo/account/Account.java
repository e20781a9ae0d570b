/*
 * Holds the web shop's account as a value whose fields never change after construction. from()
 * builds it from the API's customer record, parsing the designer preferences from strings into
 * integer ids. The account name falls back to the customer's email when none is given.
 */
package com.dranelix.api.client.login.pojo.account;

import com.dranelix.api.client.login.pojo.SignedStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The web shop's account: who is signed in, and the customer's details. */
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String account;
    private final SignedStatus signedStatus;
    private final String email;
    private final String title;
    private final String firstName;
    private final String lastName;
    private final String accountClass;
    /**
     * Stored as passed to the constructor, so a caller's list stays shared; from() always passes a
     * new list.
     */
    private final List<Integer> designerPreferences;

    public Account(String account, SignedStatus signedStatus, String email, String title, String firstName, String lastName,
                   String accountClass, List<Integer> designerPreferences) {
        this.account = account;
        this.signedStatus = signedStatus;
        this.email = email;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountClass = accountClass;
        this.designerPreferences = designerPreferences;
    }

    /** The customer's account; the designer ids that are not numbers are left out. */
    public static Account from(String account, SignedStatus signedStatus, InternalCustomer customer) {
        // Without a customer record, the account name also serves as the email, every other detail
        // is null and the designer list is empty.
        if (customer == null) {
            return new Account(account, signedStatus, account, null, null, null, null, new ArrayList<>());
        }
        List<Integer> designers = new ArrayList<>();
        if (customer.getDesignerPreferences() != null) {
            for (String designer : customer.getDesignerPreferences()) {
                try {
                    // Each entry is trimmed first, so " 12 " gives 12. "abc" throws
                    // NumberFormatException and a null entry throws NullPointerException on trim;
                    // both are skipped, and the other entries keep their order.
                    designers.add(Integer.parseInt(designer.trim()));
                } catch (NumberFormatException | NullPointerException e) {
                    // not a designer id
                }
            }
        }
        // A null account argument falls back to the customer's email.
        return new Account(account != null ? account : customer.getEmail(), signedStatus, customer.getEmail(), customer.getTitle(),
                customer.getFirstName(), customer.getLastName(), customer.getAccountClass(), designers);
    }

    public String getAccount() {
        return account;
    }

    public SignedStatus getSignedStatus() {
        return signedStatus;
    }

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

    public List<Integer> getDesignerPreferences() {
        return designerPreferences;
    }
}
