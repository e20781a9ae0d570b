package com.dranelix.api.client.login.pojo.login;

import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.account.Account;

/** A sign-in or registration: the signed status, the account, and why it was refused if it was. */
public class LoginResponse {
    private final SignedStatus signedStatus;
    private final Account data;
    private final InternalLoginErrors errors;

    public LoginResponse(SignedStatus signedStatus, Account data, InternalLoginErrors errors) {
        this.signedStatus = signedStatus;
        this.data = data;
        this.errors = errors;
    }

    /** An unknown status counts as not signed in; none sent stays null. */
    public static LoginResponse from(InternalLoginResponse internal) {
        if (internal == null) {
            return null;
        }
        SignedStatus status = null;
        if (internal.getResponse() != null) {
            status = SignedStatus.SIGNED_IN.signedStatus.equalsIgnoreCase(internal.getResponse())
                    ? SignedStatus.SIGNED_IN : SignedStatus.NOT_SIGNED_IN;
        }
        Account account = internal.getData() == null ? null
                : Account.from(internal.getData().getAccount(), status, internal.getData().getCustomer());
        return new LoginResponse(status, account, internal.getErrors());
    }

    public SignedStatus getSignedStatus() {
        return signedStatus;
    }

    public Account getData() {
        return data;
    }

    public InternalLoginErrors getErrors() {
        return errors;
    }
}
