package com.dranelix.api.client.login.pojo;

/**
 * Whether a sign-in (or registration) left the session signed in; {@link #signedStatus} is the
 * value the login API sends.
 */
public enum SignedStatus {
    SIGNED_IN("SIGNED_IN"),
    NOT_SIGNED_IN("NOT_SIGNED_IN");

    public final String signedStatus;

    SignedStatus(String signedStatus) {
        this.signedStatus = signedStatus;
    }

    public boolean isSignedIn() {
        return this == SIGNED_IN;
    }

    public boolean isNotSignedIn() {
        return this == NOT_SIGNED_IN;
    }
}
