/*
 * Fixed HazmatMessage kind of ProductInformationMessage whose private constructor passes null
 * upward, making INSTANCE the only object.
 */
package com.dranelix.android.apps.ui.checkout.checkoutorderconfirmation.model;

public final class HazmatMessage extends ProductInformationMessage {

    public static final int $stable = 0;

    public static final HazmatMessage INSTANCE = new HazmatMessage();

    private HazmatMessage() {
        super(null);
    }
}
