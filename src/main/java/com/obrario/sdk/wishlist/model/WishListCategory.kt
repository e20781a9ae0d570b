package com.obrario.sdk.wishlist.model

import java.io.Serializable

/** A category the items of a wish list fall in, offered as a filter: its identifier and label. */
data class WishListCategory(val identifier: String = "", val label: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = 2450916830016645329L
    }
}
