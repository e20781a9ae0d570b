package com.dranelix.android.base.ui.wishlist.model

import com.dranelix.persistence.models.WishListSummary

/** What the user did with a list in the wish list selector. */
sealed class WishListAction {
    data class Select(val summary: WishListSummary) : WishListAction()
    data class Share(val wishList: WishListSummary) : WishListAction()
    data class Edit(val wishList: WishListSummary) : WishListAction()
}
