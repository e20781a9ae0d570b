package com.obrario.wcs.wishlist.pojo

import com.obrario.sdk.product.model.SkuSummary

/** One wish-list item as the all-items answer lists it. */
data class InternalWishListItem(
    val wishListItemID: String = "",
    val wishListId: String = "",
    val partNumber: String = "",
    val dateAdded: String? = null,
    val skuSummary: SkuSummary? = null
)
