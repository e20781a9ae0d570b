package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** The wish list just created. */
data class WishListCreation(val wishListId: String = "", val name: String = "") : Serializable {
    /** The new list's numeric id (the id the by-id calls take); null when the answer held none. */
    val uniqueId: Long? get() = wishListId.toLongOrNull()

    companion object {
        private const val serialVersionUID = 1408762394851100213L
    }
}
