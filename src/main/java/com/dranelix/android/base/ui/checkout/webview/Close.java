/*
 * A stateless CheckoutWebViewEvents marker with one shared INSTANCE, which its private constructor
 * keeps the only object.
 */
package com.dranelix.android.base.ui.checkout.webview;

public final class Close implements CheckoutWebViewEvents {
    public static final Close INSTANCE = new Close();

    private Close() {
    }
}
