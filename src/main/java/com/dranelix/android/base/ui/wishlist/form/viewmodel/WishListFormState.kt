package com.dranelix.android.base.ui.wishlist.form.viewmodel

import com.dranelix.android.base.ui.wishlist.model.WishListEvent

/** What the wish list form shows: a request running, its error text, or the change it made. */
sealed class WishListFormState {
    object Loading : WishListFormState()
    data class Error(val message: String) : WishListFormState()
    data class Success(val event: WishListEvent) : WishListFormState()
}
