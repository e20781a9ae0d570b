/*
 * Under Gson, itemList is read from the JSON key "items"; since every parameter has a default,
 * Kotlin also gives the class a no-argument constructor.
 */
package com.obrario.sdk.wishlist.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wish list with one page of its items. */
data class WishList(
    val wishListId: Long = 0L,
    val name: String = "",
    val extendedName: String = "",
    val primary: Boolean = false,
    val isPublic: Boolean = false,
    val wishListType: String = "",
    val guestAccessKey: String? = null,
    val itemCountTotal: Int = 0,
    val pageNumber: Int = 0,
    val totalPages: Int = 0,
    @SerializedName("items") val itemList: List<WishListItem> = emptyList(),
    val categories: List<WishListCategory> = emptyList()
) : Serializable {
    companion object {
        /**
         * Kept fixed so serialized instances stay readable while the class shape allows.
         */
        private const val serialVersionUID = -5166425613617043210L
    }
}
