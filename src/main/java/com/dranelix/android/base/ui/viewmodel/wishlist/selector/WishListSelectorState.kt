/*
 * Models the three states the wish-list selector shows: loading, the fetched lists, or an error
 * message.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.selector

import com.obrario.sdk.wishlist.model.WishList

sealed class WishListSelectorState {

    object Loading: WishListSelectorState()
    data class Lists(val lists: List<WishList>): WishListSelectorState()
    data class Error(val message: String): WishListSelectorState()
}
