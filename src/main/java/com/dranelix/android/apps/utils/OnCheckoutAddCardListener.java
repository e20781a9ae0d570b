/*
 * Callbacks for adding a card: a connection error, an add failure, or success with two card
 * strings and two failure flags.
 */
package com.dranelix.android.apps.utils;

public interface OnCheckoutAddCardListener {
    void connectionError();

    void onAddCardError();

    void onAddCardSuccess(String checkoutCards, String customerCards, boolean checkoutFailed, boolean customerFailed);
}
