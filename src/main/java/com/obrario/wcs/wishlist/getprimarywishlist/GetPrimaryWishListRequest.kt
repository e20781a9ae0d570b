/*
 * Declares a call that yields a WishList or GetWishListErrors. It has chained setters for page,
 * page size, sort, availability and category filters.
 */
package com.obrario.wcs.wishlist.getprimarywishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

interface GetPrimaryWishListRequest : ApiCall<WishList, GetWishListErrors> {
    /**
     * Each setter returns the same request type, so calls can be chained before execute.
     */
    fun pageNumber(pageNumber: Int): GetPrimaryWishListRequest

    fun pageSize(pageSize: Int): GetPrimaryWishListRequest

    fun sortBy(sortBy: Int): GetPrimaryWishListRequest

    fun filterByAvailability(availability: Int): GetPrimaryWishListRequest

    /**
     * Takes the category ids as a single String.
     */
    fun filterByCategoryId(categoryIds: String): GetPrimaryWishListRequest
}
