package com.dranelix.android.base.ui.fragment.wish_list

/**
 * Every event carries an id, but Deleted always reports -1, so check the type first.
 */
sealed class WishListEvent {
    abstract val wishListId: Long

    data class Created(override val wishListId: Long) : WishListEvent()
    data class Updated(override val wishListId: Long) : WishListEvent()
    data class Selected(override val wishListId: Long) : WishListEvent()
    object Deleted : WishListEvent() {
        // A deleted wish list no longer has a valid id
        override val wishListId: Long = -1L
    }

}
