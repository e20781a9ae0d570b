package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** A product size kept in a wish list. */
data class WishListItem(
    val wishListItemID: String = "",
    val partNumber: String = "",
    val dateAdded: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 2870165128838306214L
    }
}
