package com.dranelix.android.base.ui.wishlist.model

/**
 * A screen told of a wish list change made in a wish list screen it opened (selected, created,
 * updated, deleted).
 */
interface WishListMultipleHandler {

    fun onEvent(event: WishListEvent)
}
