package com.dranelix.android.base.ui.wishlist.model

/** A screen that is told of what the wish-list dialogs did (a list selected, created, updated or deleted). */
interface WishListMultipleHandler {

    fun onEvent(event: WishListEvent)
}
