package com.dranelix.persistence.models;

import java.util.List;
import java.util.Objects;

/**
 * The account signed in with the legacy login API, as kept in the settings store. The password is
 * kept only in its encrypted form.
 */
public class Account {

    /** The customer class of the account; EIP accounts see the private sales. */
    public enum AccountClass {
        EIP("EIP"),
        STANDARD("STANDARD");

        public final String type;

        AccountClass(String type) {
            this.type = type;
        }

        public boolean isEip() {
            return this == EIP;
        }
    }

    private final String account;
    private final String email;
    private final String password;
    private final String title;
    private final String firstName;
    private final String lastName;
    private final AccountClass accountClass;
    private final List<Integer> designerPreferences;
    /** The account's id at the GDPR consent service (legacy API); null when it has none. */
    private final String consentId;
    /** Kept with the stored account when present; the legacy login API sends none. */
    private String gender;

    public Account(String account, String email, String password, String title, String firstName, String lastName,
                   AccountClass accountClass, List<Integer> designerPreferences) {
        this(account, email, password, title, firstName, lastName, accountClass, designerPreferences, null);
    }

    public Account(String account, String email, String password, String title, String firstName, String lastName,
                   AccountClass accountClass, List<Integer> designerPreferences, String consentId) {
        this.account = account;
        this.email = email;
        this.password = password;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountClass = accountClass;
        this.designerPreferences = designerPreferences;
        this.consentId = consentId;
    }

    /** Kotlin callers' name for the factory below ({@code Account.Companion.from}). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Account from(com.dranelix.api.client.login.pojo.account.Account account, String password) {
            return Account.from(account, password);
        }
    }

    /** The stored account of the API's account; the API sends no password, so it is given. */
    public static Account from(com.dranelix.api.client.login.pojo.account.Account account, String password) {
        AccountClass accountClass = AccountClass.EIP.type.equalsIgnoreCase(account.getAccountClass()) ? AccountClass.EIP : AccountClass.STANDARD;
        return new Account(account.getAccount(), account.getEmail(), password, account.getTitle(), account.getFirstName(), account.getLastName(),
                accountClass, account.getDesignerPreferences());
    }

    /** The account's id at the login API. */
    public String getAccount() {
        return account;
    }

    /** The id the analytics report for the account: its id at the login API. */
    public String getId() {
        return account;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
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

    public AccountClass getAccountClass() {
        return accountClass != null ? accountClass : AccountClass.STANDARD;
    }

    public List<Integer> getDesignerPreferences() {
        return designerPreferences;
    }

    public String getConsentId() {
        return consentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Account)) return false;
        Account other = (Account) o;
        return Objects.equals(account, other.account) && Objects.equals(email, other.email) && Objects.equals(password, other.password)
                && Objects.equals(title, other.title) && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName) && accountClass == other.accountClass
                && Objects.equals(designerPreferences, other.designerPreferences) && Objects.equals(consentId, other.consentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(account, email, password, title, firstName, lastName, accountClass, designerPreferences, consentId);
    }
}
