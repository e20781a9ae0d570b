/*
 * Models a form request as pending, failed with a message, or succeeded with the resulting
 * wish-list event.
 */
package com.dranelix.android.base.ui.viewmodel.wishlist.form

import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent

sealed class WishListFormState {
    object Loading : WishListFormState()
    data class Error(val message: String) : WishListFormState()
    data class Success(val event: WishListEvent) : WishListFormState()
}
