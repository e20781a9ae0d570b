/*
 * Register-and-login event with no data; INSTANCE is the only object the private constructor
 * allows.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

public final class NaptchaRequired implements RegisterAndLoginEvent {

    public static final int $stable = 0;
    public static final NaptchaRequired INSTANCE = new NaptchaRequired();

    private NaptchaRequired() {
    }
}
