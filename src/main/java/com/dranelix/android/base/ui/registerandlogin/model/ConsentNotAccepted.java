/*
 * Stateless register-and-login event; the private constructor leaves INSTANCE as its one value, so
 * it can be compared by identity.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

public final class ConsentNotAccepted implements RegisterAndLoginEvent {

    public static final int $stable = 0;
    public static final ConsentNotAccepted INSTANCE = new ConsentNotAccepted();

    private ConsentNotAccepted() {
    }
}
