/*
 * Wishlist items with their count as text; both default empty.
 */
package com.obrario.wcs.wishlist.pojo

data class InternalWishListsItems(
        val itemCount: String = "",
        val item: List<InternalWishListItem> = emptyList())
