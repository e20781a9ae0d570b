/*
 * Two callbacks, each naming a wish-list entry only by its integer position.
 */
package com.dranelix.android.apps.ui.view;

public interface OnWishListTransactionListener {
    void onItemAddToBag(int position);

    void onItemRemove(int position);
}
