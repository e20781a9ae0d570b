package com.dranelix.android.base.ui.wishlist.model

/**
 * A screen that can share a private wish list by its guest access key.
 */
interface ShareWishListHandler {
    fun openShareIntent(wishListId: Long, guestAccessKey: String, wishListName: String)
}
