package com.obrario.sdk.wishlist.request.getallwishlistsitems

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList

/** The items of all the user's wish lists, one page at a time. */
interface GetAllWishListsItemsRequest : ApiCall<WishList, GetWishListErrors> {
    fun pageNumber(pageNumber: Int): GetAllWishListsItemsRequest

    fun pageSize(pageSize: Int): GetAllWishListsItemsRequest

    fun sortBy(sortBy: String): GetAllWishListsItemsRequest
}
