package com.dranelix.android.base.ui.wishlist.viewmodel

import com.dranelix.core.resources.StringResource

/**
 * One-off messages of the wish list screen.
 */
sealed class WishListEvents {
    data class OnShowToast(val message: StringResource) : WishListEvents()
}
