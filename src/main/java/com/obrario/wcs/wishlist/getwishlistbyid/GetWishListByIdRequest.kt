/*
 * Declares a call that yields a WishList or GetWishListErrors. It has chained setters for paging,
 * sorting and filters.
 */
package com.obrario.wcs.wishlist.getwishlistbyid

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

interface GetWishListByIdRequest : ApiCall<WishList, GetWishListErrors> {
    /**
     * Each setter returns the same request type, so calls can be chained before execute.
     */
    fun pageNumber(pageNumber: Int): GetWishListByIdRequest

    fun pageSize(pageSize: Int): GetWishListByIdRequest

    fun sortBy(sortBy: Int): GetWishListByIdRequest

    fun filterByAvailability(availability: Int): GetWishListByIdRequest

    /**
     * Takes the category ids as a single String.
     */
    fun filterByCategoryId(categoryIds: String): GetWishListByIdRequest
}
