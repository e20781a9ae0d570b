/*
 * Data-free register-and-login event held as the single INSTANCE, since the constructor is
 * private.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

public final class ShowNaptcha implements RegisterAndLoginEvent {

    public static final int $stable = 0;
    public static final ShowNaptcha INSTANCE = new ShowNaptcha();

    private ShowNaptcha() {
    }
}
