package com.dranelix.android.base.ui.wishlist.model

import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import java.io.Serializable

/**
 * A change of the wish list on screen, passed between screens in a result bundle. Selected and Created may
 * ask for the pending item to be added to the chosen list (wishListFollowUp).
 */
sealed class WishListEvent : Serializable {
    abstract val wishList: WishListSummary
    open val wishListFollowUp: Boolean? = null

    data class Selected(
        override val wishList: WishListSummary,
        override val wishListFollowUp: Boolean? = null
    ) : WishListEvent()

    data class Created(
        override val wishList: WishListSummary,
        override val wishListFollowUp: Boolean? = null
    ) : WishListEvent()

    data class Updated(override val wishList: WishListSummary) : WishListEvent()

    /** After a deletion the primary list (id -1) is shown. */
    object Deleted : WishListEvent() {
        private fun readResolve(): Any = Deleted
        override val wishList = WishListSummary(id = -1L, name = "", type = WishListType.PRIMARY)
    }
}
