/*
 * A listener with two callbacks, each receiving a request id and a position.
 */
package com.dranelix.android.apps.ui.view;

public interface OnBagTransactionListener {
    void onItemRemove(String requestId, int position);

    void onItemMoveToWishList(String requestId, int position);
}
