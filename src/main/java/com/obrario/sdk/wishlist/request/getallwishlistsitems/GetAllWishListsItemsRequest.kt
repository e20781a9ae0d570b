/*
 * A paged wish-list read that yields a WishList; every setter returns a request so options chain.
 * Beside the closet request's options it adds showNotificationStatus, and filterByCategoryId
 * likewise takes one String, not a list.
 */
package com.obrario.sdk.wishlist.request.getallwishlistsitems

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

interface GetAllWishListsItemsRequest : ApiCall<WishList, GetWishListErrors> {
    fun pageNumber(pageNumber: Int): GetAllWishListsItemsRequest

    fun pageSize(pageSize: Int): GetAllWishListsItemsRequest

    fun sortBy(sortBy: Int): GetAllWishListsItemsRequest

    fun filterByAvailability(availability: Int): GetAllWishListsItemsRequest

    fun filterByCategoryId(categoryIds: String): GetAllWishListsItemsRequest

    fun showNotificationStatus(showNotificationStatus: Boolean): GetAllWishListsItemsRequest
}
