package com.obrario.sdk.wishlist.model

import com.obrario.sdk.product.model.SkuSummary
import java.io.Serializable

/** A product size kept in a wish list. */
data class WishListItem(
    val wishListItemID: String = "",
    val partNumber: String = "",
    val dateAdded: String? = null,
    val skuSummary: SkuSummary? = null,
    /** Whether an alert on this item (stock, price) is still unread; null when it has none. */
    val alertStatus: WishListAlertStatus? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 2870165128838306214L
    }
}
