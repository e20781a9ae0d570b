package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** The wish list just created. */
data class WishListCreation(val wishListId: String = "", val name: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = 1408762394851100213L
    }
}
