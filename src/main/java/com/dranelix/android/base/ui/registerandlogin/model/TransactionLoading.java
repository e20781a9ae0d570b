/*
 * Register-and-login event carrying no fields; callers use the one INSTANCE because construction
 * is private.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

public final class TransactionLoading implements RegisterAndLoginEvent {

    public static final int $stable = 0;
    public static final TransactionLoading INSTANCE = new TransactionLoading();

    private TransactionLoading() {
    }
}
