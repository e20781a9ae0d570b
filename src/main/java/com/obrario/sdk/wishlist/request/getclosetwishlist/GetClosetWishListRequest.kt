package com.obrario.sdk.wishlist.request.getclosetwishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

/** The closet: what the user bought, as a wish list, one page at a time. */
interface GetClosetWishListRequest : ApiCall<WishList, GetWishListErrors> {
    fun pageNumber(pageNumber: Int): GetClosetWishListRequest

    fun pageSize(pageSize: Int): GetClosetWishListRequest

    fun sortBy(sortBy: Int): GetClosetWishListRequest

    fun filterByAvailability(availability: Int): GetClosetWishListRequest

    /** [categoryIds]: the category ids joined with commas. */
    fun filterByCategoryId(categoryIds: String): GetClosetWishListRequest
}
